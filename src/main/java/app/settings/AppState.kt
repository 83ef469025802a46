/*
 * Holds the app's settings and working state as mutable companion properties, so every screen and
 * action reads and writes one shared copy without passing it around. Values live only in memory.
 * Dialog actions that persist a choice also write it to the "Wps" preferences themselves, as
 * BorderWidthAction and SaveStretchAction do. The list fields are fixed references whose contents
 * callers change in place. Fields that the settings actions write are noted beside them.
 */
package app.settings

import app.cache.CachedItem
import app.model.AddTextModel
import app.model.NotificationData
import app.page.PageOrientation
import com.google.android.gms.ads.nativead.NativeAd
import com.itextpdf.text.BaseColor
import java.io.File

class AppState {
    companion object {
        var cachedItem: CachedItem? = null
        var folderName = ""
        var outputPrefix = ""
        var watermarkText = ""
        var listIndex = 0
        var gridGap = 1
        var columnCount = 1
        var pageSize = "A0"
        /**
         * ImageQualityListener sets this from a spinner position to 50, 70, 80 or 100.
         */
        var imageQuality = 100
        /**
         * The reference never changes; callers add and remove entries in place, so every reader
         * sees the same contents.
         */
        val images = ArrayList<File>()
        val selectedImages = ArrayList<Any>()
        var defaultIndex = 1
        var outputDirectory = ""
        var sourceDirectory = ""
        var overlayAlpha = 0.3f
        var accentColorHex = "#D80D0D"
        var pageCount = 1
        var blockSize = 1
        var addTextModel: AddTextModel = AddTextModel("", 8388659, 131064)
        var selectedIndex = 0
        var rowCount = 1
        var fontSize = 10.0f
        var minMargin = 1
        var marginSize = 1
        var flagA = false
        var flagB = false
        var flagD = false
        /**
         * ColorPickerCallback stores each picked color here.
         */
        var borderColor = -16777216
        var flagE = false
        var rotationAngle = 90
        var maxCount = 1
        /**
         * SaveStretchAction writes only non-zero config values here, so a zero choice keeps the
         * previous mode.
         */
        var stretchMode = 1
        var pageHeight = 1000
        var pageWidth = 1000
        var flagP = false
        var keepAspect = true
        var defaultEnabled = true
        var applySwitch = false
        var flagY = false
        /**
         * SwitchedSpinnerListener updates this, and SecondSwitchedSpinnerListener updates
         * spinnerValueB, only while their switch is checked.
         */
        var spinnerValueA = 2
        var spinnerValueB = 4
        var lastSelectedIndex = -1
        var previousIndex = -1
        var lastFolder = ""
        /**
         * BorderWidthAction only ever sets 0 or a whole number from 0 to 49 here.
         */
        var borderWidth = 0
        var pageOrientation: PageOrientation = PageOrientation.PORTRAIT

        /** Running and queued merge/split jobs, one entry per notification. */
        val notifications = ArrayList<NotificationData>()
        var maxWidth = 0
        var maxHeight = 0
        var isPasswordEnabled = false
        var passwordAddress = ""
        var pageSizeIndex = 0
        var uniformMargins = true
        var uniformMarginSize = 0
        var marginsMode = 0
        var selectedColorInt = -1
        var showBorder = true
        var rotation = -1
        var fileName = ""
        var pdfFlag = true
        var screenName = ""
        var isLocked = false
        var lockAttempts = 0
        var lockIndex = -1

        /** The split request read by the split workers. */
        var sourcePath = ""
        var startPage = ""
        var endPage = ""
        var outputName = ""
        var selectedFileIndex = 0

        var watermarkColor: BaseColor? = null
        var watermarkRotation = 0
        var watermarkPageNo = 0
        var watermarkAllPages = true
        var watermarkOverContent = true
        var isWatermarkOpened = false

        @JvmField var needsRefresh = false
        var refreshRequested = false
        var isReset = false
        var isScanPending = false
        var hasPendingScan = false
        var sortingChanged = false
        var sortPending = false
        @JvmField var isLoading = false

        var interstitialRequest = 0
        @JvmField var remoteFlag = 0
        @JvmField var adsEnabled = 0
        @JvmField var buttonColor = ""
        @JvmField var buttonLayoutStyle = 0
        @JvmField var cornerRadius = 0f
        @JvmField var homeNativeAd: NativeAd? = null
        var launchState = 1
        var isActive = false

        var currentTag = ""
        var isSuccess = false
        var mergeFinished = false
        var returnFlag = false
        var isColorPickerActive = false
        var radioSelected = false
    }
}
