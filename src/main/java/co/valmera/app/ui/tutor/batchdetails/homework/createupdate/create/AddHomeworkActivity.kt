package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import androidx.appcompat.app.AppCompatActivity

/**
 * Creates a homework for a batch; the homework list opens it for a result.
 */
class AddHomeworkActivity : AppCompatActivity()
