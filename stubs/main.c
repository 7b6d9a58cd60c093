/* Stand-in for the game engine's native library libmain.so, which is not rebuilt here:
   it is empty, so that SaveDataProvider's System.loadLibrary("main") finds a library to load. */
