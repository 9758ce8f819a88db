package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.os.Bundle
import app.ui.binding.ActivityContainerBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity

/**
 * Adds a test to the free tests: the tests to pick from (AddTestsFragment) under a toolbar
 * (ActivityContainerBinding). The free tests tab opens it for a result; a saved test closes it with
 * RESULT_OK. A screen of this build's, from its binding: the first commit has no code for it.
 */
class ImportFreeTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.import_test)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AddTestsFragment()).commit()
        }
    }
}
