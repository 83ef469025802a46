package app.page

/**
 * Page orientation held in AppState.pageOrientation.
 */
enum class PageOrientation {
    /**
     * The only constant, so the orientation is always portrait.
     */
    PORTRAIT
}
