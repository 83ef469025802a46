package app.settings

import app.cache.CachedItem
import app.model.AddTextModel
import app.page.PageOrientation

/**
 * Process-wide settings kept in a companion object, so every screen shares one copy and values
 * last only as long as the process. Fields are plain vars with no range checks.
 */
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
        var imageQuality = 100
        val images = ArrayList<Any>()
        val selectedImages = ArrayList<Any>()
        var defaultIndex = 1
        var outputDirectory = ""
        var sourceDirectory = ""
        var overlayAlpha = 0.3f
        var accentColorHex = "#D80D0D"
        var pageCount = 1
        var blockSize = 1
        var textLayout: AddTextModel = AddTextModel("", 8388659, 131064)
        var selectedIndex = 0
        var rowCount = 1
        var fontSize = 10.0f
        var minMargin = 1
        var marginSize = 1
        var flagA = false
        var flagB = false
        var flagD = false
        var borderColor = -16777216
        var flagE = false
        var rotationAngle = 90
        var maxCount = 1
        var stretchMode = 1
        var pageHeight = 1000
        var pageWidth = 1000
        var flagP = false
        var keepAspect = true
        var defaultEnabled = true
        var applySwitch = false
        var flagY = false
        var spinnerValueA = 2
        var spinnerValueB = 4
        /**
         * Both indices start at -1, which is outside any list position.
         */
        var lastSelectedIndex = -1
        var previousIndex = -1
        var lastFolder = ""
        var borderWidth = 0
        var pageOrientation: PageOrientation = PageOrientation.PORTRAIT
    }
}
