/*
 * Runs the main dashboard shown after login. It sets up the toolbar, the drawer header (user name
 * and avatar) and the tiles for devices, reports and users. Each time the screen resumes it
 * fetches the device, report and user lists through ApiBase, replaces App's shared lists with the
 * results and shows their sizes. App.isStaff switches the staff variant: the users and reports
 * tiles are hidden, devices are fetched with the staff id and filtered by App.deviceListAccess.
 * Drawer items open profile and password dialogs, toggle the saved fingerprint-login flag, log
 * out, or pick an avatar that goes through onActivityResult into updateProfile.
 */
package net.ixdatec.android.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat

import co.infinum.goldfinger.Goldfinger

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates.OnWebServicesResponse
import net.ixdatec.android.dao.api.WebServiceFactory
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.dao.entity.MdlDeviceCategory
import net.ixdatec.android.dao.entity.MdlReport
import net.ixdatec.android.dao.entity.MdlUser
import net.ixdatec.android.databinding.LayoutMainBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.helper.ProgressRequestBody
import net.ixdatec.android.view.fragment.auth.DialogChangePassword
import net.ixdatec.android.view.fragment.base.DialogProfileDetail

import okhttp3.MultipartBody

import org.json.JSONObject

/**
 * Also acts as the drawer's item listener, so the NavigationView calls back into
 * onNavigationItemSelected on this activity.
 */
class ActivityMain : ActivityBase(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate before anything else touches the views. Every method and every API
     * callback here reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: LayoutMainBinding
    /**
     * Set to true by the first back press and cleared again by a delayed main-thread task, so true
     * means a second press will exit.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Reassigned on every showSnack call. The snackbar's action lambda reads this field rather
     * than a local, so it dismisses whichever snackbar was created most recently.
     */
    private lateinit var snack: Snackbar
    /**
     * Written only in onActivityResult, just before it is handed to updateProfile as the upload
     * file.
     */
    private var fileProfileAvatar: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme. onResume sets it again on every return to the screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = LayoutMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.mainLayout.toolbar.toolbarTvTitle.setText(getString(R.string.app_name_org))
        binding.mainLayout.toolbar.toolbarTvTitle.visibility = View.VISIBLE
        // onResume repeats this same visibility rule, so the tiles match App.isStaff even if it
        // changes while the activity is alive.
        if (App.isStaff) {
            binding.mainLayout.linUsers.visibility = View.GONE
            binding.mainLayout.linReports.visibility = View.GONE
        } else {
            binding.mainLayout.linUsers.visibility = View.VISIBLE
            binding.mainLayout.linReports.visibility = View.VISIBLE
        }

        binding.mainLayout.toolbar.toolbarImgMessages.visibility = View.GONE

        binding.mainLayout.toolbar.toolbarImgClose.visibility = View.VISIBLE
        // The toolbar's close icon is reused as the drawer toggle: tapping it opens the drawer
        // from the start edge.
        binding.mainLayout.toolbar.toolbarImgClose.setOnClickListener {
            binding.mainDrawerLayout.openDrawer(GravityCompat.START)
        }

        binding.navView.setNavigationItemSelectedListener(this)
        val userModel = SharedPreferencesHelper(this).userModel
        val headerView = binding.navView.getHeaderView(0)
        val tvUserData = headerView.findViewById<TextView>(R.id.tvUserData)
        val imgAvatar = headerView.findViewById<ImageView>(R.id.imgAvatar)
        // The userModel!! assertion throws if no user has been saved, so this screen requires a
        // logged-in user in SharedPreferencesHelper.
        tvUserData.text = userModel!!.mainusername

        // profileimg is stored with its slashes encoded as "%2F", so they are turned back into "/"
        // before it is joined onto the host as a path. With no image path, Glide shows the error icon.
        val path =
            userModel.profileimg?.let { WebServiceFactory.baseUrl() + it.replace("%2F", "/") }
        // Both the memory and the disk cache are skipped, so the avatar is fetched fresh on each
        // load and an image replaced on the server at the same path is shown.
        Glide
            .with(this)
            .load(path)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.ic_launcher)
            .into(imgAvatar)

        // An empty saved access string means no restriction, and the device list opens. Otherwise
        // the string must contain the substring "devicecontroller". For example,
        // "devicecontroller,reports" opens the list, while "reports" only shows the snackbar.
        binding.mainLayout.linDeviceList.setOnClickListener {
            val sharedPreferencesHelper = SharedPreferencesHelper(this)
            val access = sharedPreferencesHelper.sharedPreferencesLoad(SharedPreferencesHelper.KEY_ACCESS, "")
            if (access.isNotEmpty()) {
                if (access.contains("devicecontroller")) {
                    showDeviceList()
                } else {
                    showSnack("حساب کاربری شما به این بخش دسترسی ندارد.")
                }
            } else {
                showDeviceList()
            }
        }
        // The reports and users tiles both open ActivityContainer, which is told which list to
        // show through the "page" extra.
        binding.mainLayout.linReports.setOnClickListener {
            startActivity(
                Intent(this, ActivityContainer::class.java)
                    .putExtra("page", Constant.Pages.PAGE_REPORT_LIST)
            )
        }
        binding.mainLayout.linUsers.setOnClickListener {
            startActivity(
                Intent(this, ActivityContainer::class.java)
                    .putExtra("page", Constant.Pages.PAGE_USER_LIST)
            )
        }

    }

    /**
     * Public, and used by the device tile once its access check passes.
     */
    fun showDeviceList() {
        startActivity(
            Intent(this, ActivityContainer::class.java)
                .putExtra("page", Constant.Pages.PAGE_DEVICE_LIST)
        )
    }

    /**
     * Runs on every return to the screen, so the counts reflect changes made in the container
     * pages. Only getDeviceList calls showLoading, while the user and device callbacks both call
     * hideLoading.
     */
    override fun onResume() {
        super.onResume()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        if (!App.isStaff) {
            getReportList()
            getUserList()
        }
        getDeviceList(App.isStaff)
        if (App.isStaff) {
            binding.mainLayout.linUsers.visibility = View.GONE
            binding.mainLayout.linReports.visibility = View.GONE
        } else {
            binding.mainLayout.linUsers.visibility = View.VISIBLE
            binding.mainLayout.linReports.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the archive list for the main user id, with "0" as the last argument. On success it
     * replaces App.reportList and updates the report count. Failures, logout and result codes are
     * all ignored here.
     */
    private fun getReportList() {
        val userModel = SharedPreferencesHelper(this).userModel
        val call = retrofitService.getReportList(
            App.deviceCode,
            "get_history_archives_list",
            userModel!!.mainuserid.toString(),
            "0"
        )

        ApiBase(this).execute(call, object : OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                // The untyped response is turned into a JSON tree and back to a string so that
                // Gson can rebuild it as a typed list. asJsonArray throws if the response is not a
                // JSON array.
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val list = Gson().fromJson<ArrayList<MdlReport>>(
                    json,
                    object : TypeToken<ArrayList<MdlReport>>() {}.type
                )
                // The list is cleared before the new items are added, so repeated resumes replace
                // it rather than append duplicates.
                App.reportList.clear()
                App.reportList.addAll(list)
                binding.mainLayout.tvReportCount.text = list.size.toString()
            }

            override fun onLogOut() {
            }

            override fun onFailed(error: String) {
            }

            override fun onResult(code: Int) {
            }
        })
    }

    /**
     * Requests the staff list for the main user id and replaces App.userList with it. Failures are
     * shown as a toast.
     */
    private fun getUserList() {
        val userModel = SharedPreferencesHelper(this).userModel
        val call = retrofitService.getUserList(
            App.deviceCode,
            "get_staff_list",
            userModel!!.mainuserid.toString()
        )
        ApiBase(this).execute(call, object : OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val list = Gson().fromJson<ArrayList<MdlUser>>(
                    json,
                    object : TypeToken<ArrayList<MdlUser>>() {}.type
                )
                App.userList.clear()
                App.userList.addAll(list)
                binding.mainLayout.userListSize.text = list.size.toString()
            }

            override fun onLogOut() {
            }

            override fun onFailed(error: String) {
                App.getApp(application).toaster(error)
            }

            override fun onResult(code: Int) {
                hideLoading()
            }
        })
    }

    /**
     * Staff accounts query with staffuserid and the "get_device_list_staff" action, while others
     * use mainuserid and "get_device_list". The same method also fills App.deviceListCat, either
     * from the cached preference or from the server.
     */
    private fun getDeviceList(isStaff: Boolean) {
        showLoading()
        val userId = if (isStaff) {
            val userModel = SharedPreferencesHelper(this).userModel
            userModel!!.staffuserid
        } else {
            val userModel = SharedPreferencesHelper(this).userModel
            userModel!!.mainuserid
        }
        // Declared as var because it is reassigned below to the category request. That requires
        // getDeviceCat to return the same call type as getDeviceList.
        var call = retrofitService.getDeviceList(
            App.deviceCode,
            if (isStaff) "get_device_list_staff" else "get_device_list",
            userId.toString()
        )

        ApiBase(this).execute(call, object : OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val list = Gson().fromJson<ArrayList<MdlDevice>>(
                    json,
                    object : TypeToken<ArrayList<MdlDevice>>() {}.type
                )
                App.deviceList.clear()
                if (App.isStaff) {
                    // staff only sees the devices granted to them
                    val accessibleDevices = ArrayList<MdlDevice>()
                    for (device in list) {
                        // Only ids listed in App.deviceListAccess are kept. For example, with
                        // access ids 3 and 7 and a response holding devices 3, 5 and 7,
                        // App.deviceList ends up with 3 and 7 and the count shows "2".
                        if (App.deviceListAccess.contains(device.id)) {
                            accessibleDevices.add(device)
                        }
                    }
                    App.deviceList.addAll(accessibleDevices)
                } else {
                    App.deviceList.addAll(list)
                }
                // The count is taken after filtering, so staff see only the number of devices they
                // can access.
                binding.mainLayout.tvDeviceCount.text = App.deviceList.size.toString()
            }

            override fun onLogOut() {
            }

            override fun onFailed(error: String) {
                App.getApp(application).toaster(error)
            }

            override fun onResult(code: Int) {
                hideLoading()
            }
        })



        val sharedPreferencesHelper = SharedPreferencesHelper(this)
        // Categories are cached as the raw JSON array string. Once it is saved, later calls parse
        // the cache and skip the network.
        val savedCategories = sharedPreferencesHelper.sharedPreferencesLoad(SharedPreferencesHelper.KEY_DEVICE_CAT, "")
        if (savedCategories.isEmpty()) {
            call = retrofitService.getDeviceCat(App.deviceCode, "get_device_cat")
            ApiBase(this).execute(call, object : OnWebServicesResponse {
                override fun onSuccess(response: Any) {
                    val json = Gson().toJsonTree(response).asJsonArray.toString()
                    // The raw string is saved before it is parsed, which is the exact form the
                    // else branch below reads back.
                    SharedPreferencesHelper(this@ActivityMain).sharedPreferencesSave(
                        SharedPreferencesHelper.KEY_DEVICE_CAT,
                        json
                    )

                    val list = Gson().fromJson<ArrayList<MdlDeviceCategory>>(
                        json,
                        object : TypeToken<ArrayList<MdlDeviceCategory>>() {}.type
                    )
                    App.deviceListCat.clear()
                    App.deviceListCat.addAll(list)
                }

                override fun onLogOut() {
                }

                override fun onFailed(error: String) {
                    App.getApp(application).toaster(error)
                }

                override fun onResult(code: Int) {
                    hideLoading()
                }
            })
        } else {
            val list = Gson().fromJson<ArrayList<MdlDeviceCategory>>(
                savedCategories,
                object : TypeToken<ArrayList<MdlDeviceCategory>>() {}.type
            )
            App.deviceListCat.clear()
            App.deviceListCat.addAll(list)
        }
    }

    /**
     * Asks for confirmation. On yes, the locally stored devices are deleted from the Room database
     * first, and then App.logout ends the session.
     */
    private fun exitFromAccountFun() {
        AlertDialog.Builder(this).apply {
            setTitle("خروج از حساب کاربری")
            setMessage("آیا از حساب کاربری خود خارج می‌شوید؟")
            setPositiveButton("بله") { _, _ ->
                App.db.appDao().deleteLocalDevices()
                App.getApp(application).logout(this@ActivityMain)
            }
            setNegativeButton("خیر") { p0, _ -> p0.dismiss() }
        }.show()
    }

    override fun onBackPressed() {
        // The first back press only arms the flag and shows the snackbar. A second press within
        // EXIT_INTERVAL exits, and after that the flag resets.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
        } else {
            doubleBackToExitPressedOnce = true
            showSnack(getString(R.string.global_exit_title))

            // Posted on the main looper, so the reset runs on the same thread that reads the flag
            // in onBackPressed.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, App.EXIT_INTERVAL)
        }
    }

    /**
     * The text is wrapped in a white font tag and rendered as legacy HTML. The yellow action
     * button dismisses the snackbar and finishes the activity with a fade transition.
     */
    private fun showSnack(str: String) {
        snack = Snackbar.make(
            binding.mainDrawerLayout,
            HtmlCompat.fromHtml("<font color=\"#ffffff\">$str</font>", HtmlCompat.FROM_HTML_MODE_LEGACY),
            Snackbar.LENGTH_SHORT
        ).setAction(getString(R.string.global_backExit)) {
            snack.dismiss()
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            finish()
        }.setActionTextColor(Color.YELLOW)
        snack.show()
    }

    /**
     * Every branch falls through to close the drawer, and returning true marks the item as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_profile -> {
                // The profile dialog opens only for non-staff accounts. Staff get a snackbar
                // message instead.
                if (!App.isStaff) {
                    DialogProfileDetail.newInstance(object : DialogProfileDetail.Interaction {
                        override fun onUpdate() {

                        }
                    }).show(
                        supportFragmentManager, DialogProfileDetail::class.java.name
                    )
                } else {
                    showSnack("حساب شما دسترسی برای این قابلیت را ندارد.")
                }
            }

            R.id.nav_avatar -> {
                selectProfileImage()
            }

            R.id.nav_fingerprint -> {
                val goldfinger: Goldfinger = Goldfinger.Builder(this).build()
                // canAuthenticate is checked first, so the toggle is offered only when Goldfinger
                // reports that fingerprint authentication is available. Otherwise a toast is
                // shown.
                if (goldfinger.canAuthenticate()) {
                    val sharedPreferencesHelper = SharedPreferencesHelper(this)
                    // KEY_FINGER defaults to false. The dialog offers the opposite of the saved
                    // state, and confirming only flips this flag.
                    val fingersave = sharedPreferencesHelper.sharedPreferencesLoad(SharedPreferencesHelper.KEY_FINGER, false)
                    if (fingersave) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("غیرفعالسازی ورود با اثر انگشت")
                        builder.setMessage("آیا مایل هستید ورود با اثر انگشت غیرفعال شود؟")
                        builder.setPositiveButton("بله") { _, _ ->
                            SharedPreferencesHelper(this).sharedPreferencesSave(
                                SharedPreferencesHelper.KEY_FINGER,
                                false
                            )
                            App.getApp(application).toaster("ورود با اثر انگشت غیرفعال شد.")
                        }
                        builder.setNegativeButton("انصراف") { d, _ ->
                            d.dismiss()
                        }
                        builder.show()
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("فعالسازی ورود با اثر انگشت")
                        builder.setMessage("آیا مایل هستید ورود با اثر انگشت فعال شود؟")
                        builder.setPositiveButton("بله") { _, _ ->
                            SharedPreferencesHelper(this).sharedPreferencesSave(SharedPreferencesHelper.KEY_FINGER, true)
                            App.getApp(application).toaster("ورود با اثر انگشت فعال شد.")
                        }
                        builder.setNegativeButton("انصراف") { d, _ ->
                            d.dismiss()
                        }
                        builder.show()
                    }
                } else {
                    App.getApp(application)
                        .toaster("دستگاه شما ورود با اثر انگشت را پشتیبانی نمی‌کند. یا نیاز است ابتدا اثر انگشت خود را در تنظیمات دستگاه فعال کنید.")
                }
            }

            R.id.nav_change_pass -> {
                DialogChangePassword.newInstance(object : DialogChangePassword.Interaction {
                    override fun onSuccess() {

                    }
                }).show(
                    supportFragmentManager, DialogChangePassword::class.java.name
                )
            }

            R.id.nav_exit -> {
                exitFromAccountFun()
            }
        }

        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The avatar is optional. When it is null, body stays null and the request is sent without a
     * file part. onDone runs only when the server answers with act set to true.
     */
    fun updateProfile(avatar: File? = null, onDone: Runnable) {
        showLoading()
        var body: MultipartBody.Part? = null
        if (avatar != null) {
            // The MIME type comes from the file's extension. The mimeType!! below throws if the
            // extension is missing or unknown to MimeTypeMap.
            val mimeType = MimeTypeMap
                .getFileExtensionFromUrl(Uri.fromFile(avatar).toString())
                ?.let { extension -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }
            val image = ProgressRequestBody(
                1,
                1,
                avatar,
                mimeType!!,
                object : ProgressRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(
                        percentage: Int,
                        totalFile: Int,
                        currentFile: Int
                    ) {
                        // One is added to the reported percentage, so a callback value of 0 is
                        // shown as 1%.
                        val msg = getString(R.string.uploading) + (percentage + 1).toString() + "%"
                        changeLoadingText(msg)
                    }

                    override fun onFinish(isAllFinish: Boolean) {
                        // After the upload body has been written, the loading text switches to
                        // "submitting" while the server response is awaited.
                        val msg = getString(R.string.submitting)
                        changeLoadingText(msg)
                    }
                })


            body = MultipartBody.Part.createFormData("input-file-max-fs", avatar.name, image)
        }
        // The main id and the staff id are sent together.
        val userModel = SharedPreferencesHelper(this).userModel!!

        val call = retrofitService.updateProfileAvatar(
            App.deviceCode,
            "changelogo",
            userModel.mainuserid.toString(),
            userModel.staffuserid.toString(),
            body
        )

        ApiBase(this).execute(call, object : OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                // The response must be a JSON object, since asJsonObject throws otherwise. It is
                // re-parsed with org.json to read the "act" flag and the "message" text.
                val json = Gson().toJsonTree(response).asJsonObject.toString()

                val obj = JSONObject(json)
                if (obj.has("act")) {
                    val act = obj.getBoolean("act")
                    // The message is required whenever "act" is present, because getString throws
                    // if it is missing. The message is toasted for both success and failure.
                    val msg = obj.getString("message")
                    App.getApp(application).toaster(msg)

                    if (act) {
                        App.getApp(application).toaster("با موفقیت انجام شد")
                        onDone.run()
                    } else {
                        App.getApp(application).toaster("خطا" + json)
                    }
                } else {
                    // A response without "act" is treated as an error, and the raw JSON is shown
                    // in the toast.
                    App.getApp(application).toaster("خطا" + json)
                }
            }

            override fun onLogOut() {
            }

            override fun onFailed(error: String) {
                App.getApp(application).toaster(error)
            }

            override fun onResult(code: Int) {
                // Pairs with the showLoading call at the start of updateProfile.
                hideLoading()
            }
        })
    }

    /**
     * Opens the image picker with cropping and compression enabled. The request code passed to
     * start must match the one onActivityResult checks.
     */
    @SuppressLint("CheckResult")
    private fun selectProfileImage() {
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .start(1234)
    }

    /**
     * An OK result reads the picked file before the request code is checked. An error result from
     * the picker is shown as a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val file: File = ImagePicker.getFile(data)!!
            if (requestCode == 1234) {
                val headerView = binding.navView.getHeaderView(0)
                fileProfileAvatar = file
                val imgAvatar = headerView.findViewById<ImageView>(R.id.imgAvatar)
                // The header avatar changes only after the server confirms the upload, through
                // onDone. It then loads the local file with caching off.
                updateProfile(fileProfileAvatar, Runnable {
                    Glide
                        .with(this)
                        .load(file)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.ic_launcher)
                        .into(imgAvatar)
                })

            }

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            App.getApp(application).toaster(ImagePicker.getError(data).toString())
        }
    }

}
