/* Stand-in for the cocos2d-x native game library, libcocos2dcpp: empty, so that
 * System.loadLibrary("cocos2dcpp") finds a library to load; the native game is not rebuilt. */
