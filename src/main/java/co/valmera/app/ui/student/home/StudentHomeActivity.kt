package co.valmera.app.ui.student.home

import android.os.Bundle
import app.ui.binding.HomeBinding
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseActivity

/**
 * The student (and guest)'s home screen: the home tabs the start fetched for the signed-in user. The back key
 * does not leave it.
 */
class StudentHomeActivity : BaseActivity() {

    private lateinit var binding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LoginManagerSingleton.INSTANCE.tabsResponse?.data?.tabs?.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.name))
        }
    }

    override fun allowsBackNavigation(): Boolean = false
}
