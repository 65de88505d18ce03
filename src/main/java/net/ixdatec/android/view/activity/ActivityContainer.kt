/*
 * Hosts one app page at a time. The page is chosen by the Pages value passed as the "page" extra
 * and copied into the shared App.currentPage. loadPage switches on that value, sets up the toolbar
 * and swaps the matching fragment into frmContainer with a fade. Moving to another page starts a
 * new ActivityContainer through goToPage rather than swapping fragments in place, so each page is
 * its own activity on the back stack. App.currentPage is set in onCreate and onResume, cleared in
 * onPause, and read by onBackPressed.
 */
package net.ixdatec.android.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.databinding.LayoutContainerBinding
import net.ixdatec.android.helper.Constant.Pages
import net.ixdatec.android.view.fragment.auth.FrgAuthLogin
import net.ixdatec.android.view.fragment.auth.FrgAuthRegister
import net.ixdatec.android.view.fragment.base.FrgShowStaticPages
import net.ixdatec.android.view.fragment.device.FrgDevice
import net.ixdatec.android.view.fragment.report.FrgReports
import net.ixdatec.android.view.fragment.report.FrgReportsDevice
import net.ixdatec.android.view.fragment.report.FrgZones
import net.ixdatec.android.view.fragment.users.FrgUsers

class ActivityContainer : ActivityBase() {

    /**
     * Inflated in onCreate; every toolbar helper below reads it, so none of them may run before
     * onCreate has set it.
     */
    private lateinit var binding: LayoutContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard closed when a page first opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = LayoutContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every start of this activity must carry a Pages value under "page"; a missing extra or
        // one of another type makes this cast throw.
        App.currentPage = intent.getSerializableExtra("page") as Pages
        // Must follow the line above, because loadPage reads App.currentPage, not the intent.
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        // The root view of the content frame is handed to the helper so any open keyboard is
        // dismissed when the page comes back.
        val view = findViewById<View>(android.R.id.content).rootView
        App.hideKeyboard(this, view)
        // onPause cleared the shared page, so the page shown again is set back.
        App.currentPage = intent.getSerializableExtra("page") as Pages
    }

    private fun loadPage() {
        // Each branch builds its fragment with a callback object and replaces whatever already
        // sits in frmContainer.
        when (App.currentPage) {
            Pages.PAGE_LOGIN -> {
                val login = FrgAuthLogin.newInstance(object : FrgAuthLogin.Interaction {
                    override fun onRegisterClick(mobile: String) {
                        // Register opens as a new container activity on top of this one, so the
                        // login page stays below it.
                        goToPage(Pages.PAGE_REGISTER)
                    }

                    override fun onLoginSuccess() {
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // after login the splash is the only screen and back cannot return to
                        // login.
                        val intent = Intent(this@ActivityContainer, ActivitySplash::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }

                    override fun onForgetClick(mobile: String) {

                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, login)
                    .commit()
            }
            Pages.PAGE_REGISTER -> {
                val register = FrgAuthRegister.newInstance(object : FrgAuthRegister.Interaction {
                    override fun onBackLogin() {
                        // The login page that opened this one lies below it.
                        finish()
                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, register)
                    .commit()
            }
            Pages.PAGE_DEVICE_LIST -> {
                // The list pages share one setup: a visible title, a back arrow and fragment
                // callbacks that all go through onBackPressed, which here does the default back
                // and closes this activity.
                binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
                binding.toolbar.toolbarTvTitle.text = "دستگاه\u200cها"
                // Routing the arrow through onBackPressed keeps one exit path, so the static-page
                // check there also applies to the arrow.
                setHeaderBackImageVisible { onBackPressed() }
                val device = FrgDevice.newInstance(object : FrgDevice.Interaction {
                    override fun onBack() {
                        this@ActivityContainer.onBackPressed()
                    }

                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, device)
                    .commit()
            }
            Pages.PAGE_REPORT_LIST -> {
                binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
                binding.toolbar.toolbarTvTitle.text = "سوابق تغییرات"
                setHeaderBackImageVisible { onBackPressed() }
                val reports = FrgReports.newInstance(object : FrgReports.Interaction {
                    override fun onBack() {
                        this@ActivityContainer.onBackPressed()
                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, reports)
                    .commit()
            }
            Pages.PAGE_ZONE_LIST -> {
                binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
                binding.toolbar.toolbarTvTitle.text = "لیست زون ها"
                setHeaderBackImageVisible { onBackPressed() }
                val zones = FrgZones.newInstance(object : FrgZones.Interaction {
                    override fun onBack() {
                        this@ActivityContainer.onBackPressed()
                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, zones)
                    .commit()
            }
            Pages.PAGE_REPORT_DEVICE_LIST -> {
                binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
                binding.toolbar.toolbarTvTitle.text = "گزارشات ثبت شده دستگاه"
                setHeaderBackImageVisible { onBackPressed() }
                val reportsDevice = FrgReportsDevice.newInstance(object : FrgReportsDevice.Interaction {
                    override fun onBack() {
                        this@ActivityContainer.onBackPressed()
                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, reportsDevice)
                    .commit()
            }
            Pages.PAGE_USER_LIST -> {
                binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
                binding.toolbar.toolbarTvTitle.text = "کارمندان و اپراتورها"
                setHeaderBackImageVisible { onBackPressed() }
                val users = FrgUsers.newInstance(object : FrgUsers.Interaction {
                    override fun onBack() {
                        this@ActivityContainer.onBackPressed()
                    }
                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, users)
                    .commit()
            }
            Pages.PAGE_SHOW_STATICS -> {
                // This page has no app bar, and system back is ignored for it in onBackPressed, so
                // the two fragment callbacks below that call finish() directly are the only ways
                // out.
                hideHeader()
                val pages = FrgShowStaticPages.newInstance(object : FrgShowStaticPages.Interaction{
                    override fun onBack() {
                        finish()
                    }

                    override fun onRulesAccept() {
                        finish()
                    }

                })
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.frmContainer, pages)
                    .commit()
            }
            Pages.PAGE_NONE -> TODO()
        }
    }

    /**
     * Back is swallowed only while the shared page is PAGE_SHOW_STATICS; on PAGE_DEVICE_LIST, for
     * example, the default back runs and finishes this activity.
     */
    override fun onBackPressed() {
        if (App.currentPage != Pages.PAGE_SHOW_STATICS) {
            super.onBackPressed()
        }
    }

    /**
     * Starts another ActivityContainer showing nextPage. isClearStack makes it the only activity
     * in a fresh task, and isFinish closes this one. With the defaults, as in the register call
     * above, the new page stacks on top and this one stays below.
     */
    private fun goToPage(nextPage: Pages, isClearStack: Boolean = false, isFinish: Boolean = false) {
        val intent = Intent(this, ActivityContainer::class.java).putExtra("page", nextPage)
        if (isClearStack) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        if (isFinish)
            finish()
    }

    private fun hideHeader() {
        // Hides the whole app bar, not just the title.
        binding.appbar.visibility = View.GONE
    }

    private fun hideStatusBar() {
        binding.linStatus.visibility = View.GONE
    }

    private fun setHeaderTitle(title: String) {
        binding.toolbar.toolbarTvTitle.text = title
        binding.toolbar.toolbarTvTitle.visibility = View.VISIBLE
    }

    private fun setHeaderLeftText(text: String) {
        binding.toolbar.toolbarTvLeftText.text = text
        binding.toolbar.toolbarTvLeftText.visibility = View.VISIBLE
    }

    /**
     * A second call replaces the earlier click listener rather than adding another.
     */
    private fun setHeaderCloseImageVisible(onClick: Runnable) {
        binding.toolbar.toolbarImgClose.visibility = View.VISIBLE
        binding.toolbar.toolbarImgClose.setOnClickListener { onClick.run() }
    }

    /**
     * The Runnable is wrapped in a click listener; calling this again replaces the previous
     * handler.
     */
    private fun setHeaderBackImageVisible(onClick: Runnable) {
        binding.toolbar.toolbarImgBack.visibility = View.VISIBLE
        binding.toolbar.toolbarImgBack.setOnClickListener { onClick.run() }
    }

    /**
     * When page A opens page B, A's onPause runs before B's onCreate sets B's page. When B closes,
     * A's onResume writes A's page back from its own intent.
     */
    override fun onPause() {
        super.onPause()
        App.currentPage = Pages.PAGE_NONE
    }
}
