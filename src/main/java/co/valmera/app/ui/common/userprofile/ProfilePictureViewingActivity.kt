package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.UserImageBinding
import co.valmera.app.R
import co.valmera.app.utils.ViewUtils

/**
 * A user's profile photo at full size (USER_PROFILE_IMAGE), titled with the user's name
 * (USER_NAME).
 */
class ProfilePictureViewingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("USER_NAME")
        ViewUtils.loadImage(binding.userImage, intent.getStringExtra("USER_PROFILE_IMAGE"), R.drawable.course_placeholder)
    }
}
