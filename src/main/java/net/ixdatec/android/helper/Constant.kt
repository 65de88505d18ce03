package net.ixdatec.android.helper

object Constant {

    enum class Pages {
        PAGE_LOGIN,
        PAGE_REGISTER,
        PAGE_DEVICE_LIST,
        PAGE_REPORT_LIST,
        PAGE_ZONE_LIST,
        PAGE_REPORT_DEVICE_LIST,
        PAGE_USER_LIST,
        PAGE_SHOW_STATICS,
        PAGE_NONE
    }

    // mobile typed on the login page, handed to the forgotten-password dialog
    var mobile = ""

    // id of the device whose reports and zones are shown
    var CURRENT_DEVICE_ID = ""

    // title and address of the page FrgShowStaticPages shows
    var WB_TITLE = ""
    var WB_ADDRESS = ""
}
