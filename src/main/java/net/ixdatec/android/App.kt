/*
 * Sets up process-wide state at startup: the database, a replacement font, the Android ID, the
 * locale, the app's patch number and the crash screen settings. The companion object holds global
 * state that activities share, such as cached entity lists, session flags and the most recent
 * toast and dialog builder. Its lateinit fields can only be read once onCreate has assigned them.
 * Instance methods clear the session and restart at the splash screen, or show toasts and Material
 * dialogs whose buttons run Runnables passed in by the caller.
 */
package net.ixdatec.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yariksoffice.lingver.Lingver

import java.io.File
import java.util.ArrayList

import net.ixdatec.android.dao.db.RoomDB
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.dao.entity.MdlDeviceCategory
import net.ixdatec.android.dao.entity.MdlReport
import net.ixdatec.android.dao.entity.MdlReportDevice
import net.ixdatec.android.dao.entity.MdlReportType
import net.ixdatec.android.dao.entity.MdlUser
import net.ixdatec.android.dao.entity.MdlZone
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivitySplash

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        db = RoomDB.getDatabase(applicationContext)
        // The font must be loaded before replaceFont runs, because replaceFont reads
        // typeFaceRegular.
        typeFaceRegular = Typeface.createFromAsset(assets, "sans_regular.ttf")
        replaceFont()
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        /* init Language */
        Lingver.init(this, "en_US")

        // patch number of the current app version ("major.minor.patch-suffix")
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        // Example: a versionName of "1.4.12-beta" gives "1.4.12" after the first split, then "12"
        // at index 2, then 12. The name needs at least three dot-separated parts with a numeric
        // third part, or onCreate throws.
        buildVersionPatchNumber = pInfo.versionName.split("-")[0].split(".")[2].trim().toInt()

        // The crash library stays silent while the app is in the background and shows the error
        // details and a restart button. It logs the error on restart, tracks activities and
        // ignores crashes less than 2000 ms apart.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .showErrorDetails(true)
            .showRestartButton(true)
            .logErrorOnRestart(true)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .apply()
    }

    // makes the regular font replace the system monospace typeface
    private fun replaceFont() {
        // Reflection on the static MONOSPACE field means the receiver passed to set is null. After
        // this, any view asking for the monospace typeface gets the asset font.
        val original = Typeface::class.java.getDeclaredField("MONOSPACE")
        original.isAccessible = true
        original.set(null, typeFaceRegular)
    }

    protected override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, which comes before onCreate, so classes in the secondary
        // dex files can be loaded from onCreate onward.
        MultiDex.install(this)
    }

    // VAR //
    companion object {
        const val SPLASH_TIME = 2000L
        /**
         * 2000 / 2 = 1000 ms.
         */
        const val SPLASH_TIME_HALF: Long = SPLASH_TIME / 2
        const val EXIT_INTERVAL: Long = 2000
        /**
         * 4 * 60 * 1000 = 240,000 ms.
         */
        const val ACTIVATE_ACCOUNT: Long = 4 * 60 * 1000 //4min
        /**
         * 4 * 60 * 60 * 1000 = 14,400,000 ms.
         */
        const val TOKEN_RENEW_INTERVAL: Long = 4 * 60 * 60 * 1000 //4h
        /**
         * Each dialog and toast method overwrites these fields, so they hold only the most recent
         * builder and toast.
         */
        lateinit var builder: AlertDialog.Builder
        lateinit var toast: Toast

        var buildVersionPatchNumber = 0

        /**
         * This is the application context assigned in onCreate, and it is null until then.
         */
        var context: Context? = null

        lateinit var db: RoomDB
        lateinit var mainDataAppFolder: File
        lateinit var typeFaceRegular: Typeface
        var currentVersion: String = ""

        var isStaff = false
        var currentPage: Constant.Pages = Constant.Pages.PAGE_LOGIN
        var userHasCredit = true
        var adminCode = ""

        var androidId = ""

        var deviceCode = "<DEVICE_CODE>"

        /**
         * These lists are global caches. logout(AppCompatActivity) clears only deviceList,
         * reportList and userList.
         */
        var deviceList = ArrayList<MdlDevice>()
        var deviceListCat = ArrayList<MdlDeviceCategory>()
        var reportList = ArrayList<MdlReport>()
        var deviceReportList = ArrayList<MdlReportDevice>()
        var userList = ArrayList<MdlUser>()
        var reportTypeList = ArrayList<MdlReportType>()
        var zoneList = ArrayList<MdlZone>()
        var deviceListAccess = ArrayList<String>()

        var isReadSms = false
        var smsDelegate: OnSmsReceived? = null

        /**
         * The cast throws ClassCastException if the argument is not an App.
         */
        fun getApp(context: Application): App {
            return context as App
        }

        fun getApp(context: Activity): App {
            return context.application as App
        }


        /**
         * The first category whose id matches wins. Example: with a category of id "3" and title
         * "Sensor", "3" returns "Sensor", while an unknown id comes back unchanged.
         */
        fun getDeviceTypeTitle(type: String): String {
            var value = type

            for (category in deviceListCat)
                if (category.id == type) {
                    value = category.title
                    break
                }

            return value
        }


        /**
         * The view supplies the window token, and flag 0 requests no special hide behaviour.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     * The calling activity is then finished.
     */
    fun logout(activity: AppCompatActivity) {
        deviceList.clear()
        reportList.clear()
        userList.clear()
        SharedPreferencesHelper(activity).deleteAll()
        startActivity(Intent(activity, ActivitySplash::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }

    /**
     * Unlike the AppCompatActivity overload, this one leaves the cached lists untouched.
     */
    fun logout(activity: Activity) {
        SharedPreferencesHelper(activity).deleteAll()
        startActivity(Intent(activity, ActivitySplash::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }

    /**
     * Clears preferences and opens the splash screen without finishing any activity.
     */
    fun logoutNoExit() {
        SharedPreferencesHelper(this).deleteAll()
        startActivity(Intent(this, ActivitySplash::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun toaster(txt: Any) {
        toast = Toast.makeText(applicationContext, "$txt", Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Inflates the custom layout with the activity's toast root as its parent, puts the text into
     * it and uses it as the toast's view.
     */
    fun toaster(txt: Any, context: Activity) {
        val inflater = context.layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_ui_toast,
            context.findViewById<ViewGroup>(R.id.toast_layout_root)
        )

        val text = layout.findViewById<TextView>(R.id.text)
        text.text = "$txt"

        toast = Toast.makeText(applicationContext, "$txt", Toast.LENGTH_SHORT)
        toast.view = layout
        toast.show()
    }

    fun alertDialog(str: String, context: Context) {
        builder = MaterialAlertDialogBuilder(context)
        //set title for alert dialog
        builder.setTitle("")
        builder.setCancelable(true)
        //performing negative action
        builder.setMessage(str)
            .setNegativeButton(getString(R.string.done)) { di, i -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Builds the same dialog as the four-argument alertDialog. Cancelling by back or an outside
     * tap skips the runnable.
     */
    fun alertDialogPositiveCancelable(
        str: String,
        context: Context,
        msg: String,
        runnable: Runnable
    ) {
        builder = MaterialAlertDialogBuilder(context)
        //set title for alert dialog
        builder.setTitle("")
        builder.setCancelable(true)
        //performing positive action
        builder.setMessage(str)
            .setPositiveButton(msg) { di, i ->
                runnable.run()
                di.dismiss()
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    fun alertDialog(str: String, context: Context, msg: String, runnable: Runnable) {
        builder = MaterialAlertDialogBuilder(context)
        //set title for alert dialog
        builder.setTitle("")
        builder.setCancelable(true)
        //performing positive action
        builder.setMessage(str)
            .setPositiveButton(msg) { di, i ->
                runnable.run()
                di.dismiss()
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The dialog is cancelable, so dismissing it by back or an outside tap runs neither runnable.
     */
    fun alertDialogChoose(
        msg: String, context: Context,
        positiveTxt: String,
        negativeTxt: String,
        runnablePos: Runnable,
        runnableNeg: Runnable,
    ) {
        builder = MaterialAlertDialogBuilder(context)
        //set title for alert dialog
        builder.setTitle("")
        builder.setCancelable(true)
        //performing positive action
        builder.setMessage(msg)
            .setPositiveButton(positiveTxt) { di, i ->
                runnablePos.run()
                di.dismiss()
            }.setNegativeButton(
                negativeTxt
            ) { di, i ->
                runnableNeg.run()
                di.dismiss()
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Implemented by whoever is assigned to smsDelegate, which receives a code string through
     * onNewSms.
     */
    interface OnSmsReceived {
        fun onNewSms(code: String)
    }

}
