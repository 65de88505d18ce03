/*
 * Startup screen that prepares the app and then decides where to go. onCreate forces light mode
 * and full screen, starts AppCenter analytics and crash reporting, shows the version and creates a
 * folder under Downloads. checkFinger then optionally asks for a fingerprint and calls startMain.
 * startMain logs in again with the stored credentials and either opens the main activity or the
 * login page, each after a delay, then finishes the splash. It writes the shared
 * App.currentVersion, App.mainDataAppFolder, App.isStaff and App.deviceListAccess along the way.
 */
package net.ixdatec.android.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import co.infinum.goldfinger.Goldfinger
import com.google.gson.Gson
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import java.io.File
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.UserModel
import net.ixdatec.android.databinding.LayoutSplashBinding
import net.ixdatec.android.helper.Constant

class ActivitySplash : ActivityBase() {

    private lateinit var binding: LayoutSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Android accepts window features only before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = LayoutSplashBinding.inflate(layoutInflater)
        AppCenter.start(application, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java)
        setContentView(binding.root)
        try {
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            // Keeps the text before the first hyphen, e.g. versionName "2.3.1-beta" becomes
            // "2.3.1".
            App.currentVersion = packageInfo!!.versionName.split("-")[0]
            binding.splashTvVersion.text = "${getString(R.string.version)} ${App.currentVersion}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Navigation out of the splash is always posted with a delay, so the folder set up right
        // after checkFinger exists before the next screen opens.
        checkFinger(); checkAppFileFolder()
        // The stored action reruns the whole fingerprint-then-login check from the start.
        retry = Runnable { checkFinger() }
    }


    private fun checkAppFileFolder() {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The folder is Downloads/ixdatec/, and mkdirs also creates any missing parent
        // directories.
        App.mainDataAppFolder = File(folder.absolutePath + "/ixdatec/")
        if (!App.mainDataAppFolder.exists()) {
            App.mainDataAppFolder.mkdirs()
        }
    }

    private fun checkFinger() {
        // The prompt appears only when KEY_FINGER was saved as true (default false); if the device
        // cannot authenticate, login goes ahead without any prompt.
        if (SharedPreferencesHelper(this).sharedPreferencesLoad(SharedPreferencesHelper.KEY_FINGER, false)) {
            val goldfinger = Goldfinger.Builder(this).build()
            if (goldfinger.canAuthenticate()) {
                val params = Goldfinger.PromptParams.Builder(this).title("ورود به حساب کاربری").negativeButtonText("انصراف").build()
                goldfinger.authenticate(params, object : Goldfinger.Callback {
                    override fun onResult(result: Goldfinger.Result) {
                        // Only SUCCESS continues to login; ERROR shows a toast and leaves the user
                        // on the splash, and any other result type is ignored here.
                        if (result.type() == Goldfinger.Type.SUCCESS) {
                            startMain()
                        } else if (result.type() == Goldfinger.Type.ERROR) {
                            App.getApp(application).toaster("اثر انگشت وارد شده صحیح نیست.")
                        }
                    }

                    override fun onError(e: Exception) {
                        App.getApp(application).toaster("اثر انگشت وارد شده صحیح نیست.")
                    }
                })
            } else
                startMain()
        } else
            startMain()
    }

    private fun startMain() {
        if (isNetworkConnected(true)) {
            // An empty stored mobile means no saved account, so the user goes straight to the
            // login page.
            val mobile = SharedPreferencesHelper(this).sharedPreferencesLoad(SharedPreferencesHelper.KEY_USER, "")
            val pass = SharedPreferencesHelper(this).sharedPreferencesLoad(SharedPreferencesHelper.KEY_PASS, "")
            if (mobile.isNotEmpty()) {
                val call = retrofitService.login(App.deviceCode, "login", mobile, pass)
                ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
                    override fun onSuccess(response: Any) {
                        // The untyped response is turned into a JSON tree and read back so it can
                        // be mapped onto UserModel.
                        val json = Gson().toJsonTree(response).asJsonObject.toString()
                        val model = Gson().fromJson(json, UserModel::class.java)
                        // A positive mainuserid counts as an accepted login; the model and
                        // credentials are then saved again before moving on.
                        if (model.mainuserid > 0) {
                            SharedPreferencesHelper(this@ActivitySplash).saveUserModel(model)
                            SharedPreferencesHelper(this@ActivitySplash).sharedPreferencesSave(SharedPreferencesHelper.KEY_USER, mobile)
                            SharedPreferencesHelper(this@ActivitySplash).sharedPreferencesSave(SharedPreferencesHelper.KEY_PASS, pass)
                            // A nonzero staffuserid marks a staff user. The "|"-separated access
                            // string is cleared and refilled without empty parts, e.g. "12|7|"
                            // gives ["12", "7"].
                            App.isStaff = model.staffuserid != 0
                            if (App.isStaff && model.diveceAccess != null) {
                                val devices = model.diveceAccess.split("|")
                                App.deviceListAccess.clear()
                                for (item in devices) {
                                    if (item.isNotEmpty()){
                                        App.deviceListAccess.add(item)
                                    }
                                }
                            }
                            goMain()
                        } else {
                            goLogin()
                        }
                    }

                    // A failed request and a forced logout both send the user to the login page.
                    override fun onFailed(error: String) {
                        goLogin()
                    }

                    override fun onLogOut() {
                        goLogin()
                    }

                    override fun onResult(code: Int) {
                    }

                })
            } else {
                goLogin()
            }
        }
    }

    private fun goLogin() {
        // Posting on the main looper after SPLASH_TIME keeps the splash visible first, and
        // finish() removes it from the back stack.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, ActivityContainer::class.java).putExtra("page", Constant.Pages.PAGE_LOGIN))
            finish()
        }, App.SPLASH_TIME)
    }

    private fun goMain() {
        // Uses the shorter SPLASH_TIME_HALF delay before opening the main activity.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, ActivityMain::class.java))
            finish()
        }, App.SPLASH_TIME_HALF)
    }
}
