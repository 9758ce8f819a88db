package testutils

import co.valmera.app.utils.AppConstants

/** Whether a test of this type is answered in writing (a subjective test), as the test stats screen asks. */
fun isSubjectiveTest(typeOfTest: Int?): Boolean = typeOfTest == AppConstants.TestType.Subjective.value
