package app.cache

/**
 * Type of AppState.cachedItem; no screen stores one yet.
 */
class CachedItem
