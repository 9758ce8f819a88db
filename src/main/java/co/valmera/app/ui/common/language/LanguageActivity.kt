package co.valmera.app.ui.common.language

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.killApp
import app.ui.binding.LanguageListBinding
import app.ui.locale.LocaleAdapter
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.LocaleModel
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's languages (res/raw/languages.json) in LocaleAdapter's list. A picked language is
 * kept as the selected one and the app starts again, its screens then shown in that language.
 */
class LanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LanguageListBinding>(this, R.layout.language_list)
        val languages: List<LocaleModel> = resources.openRawResource(R.raw.languages).reader().use {
            Gson().fromJson(it, object : TypeToken<List<LocaleModel>>() {}.type)
        }
        val adapter = LocaleAdapter { locale ->
            locale.languageCode?.let {
                ValmeraApplication.getInstance().dataManager.setSelectedLanguage(it)
                killApp()
            }
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.submitList(languages)
    }
}
