package app.profile.info

import android.os.Bundle
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import com.google.gson.Gson
import studentprofile2.BaseFragment

/**
 * The info tab of a user's profile. The first commit holds only its injection
 * (ActivityInjector.injectProfileInfoFragment) and that StudentProfileFragment makes it through
 * newInstance, so it is a plain screen that shows nothing of its own.
 */
class ProfileInfoFragment : BaseFragment() {

    companion object {
        fun newInstance(data: MetaData?, tab: Tab): ProfileInfoFragment {
            val bundle = Bundle()
            bundle.putParcelable(getExtraMetaDataKey(), data)
            bundle.putString(getExtraTabKey(), Gson().toJson(tab, Tab::class.java))
            val f = ProfileInfoFragment()
            f.arguments = bundle
            return f
        }
    }
}
