/* Stand-in for the device-identifier (OAID) SDK's native library libmsaoaidsec.so: it is empty,
 * so that GameApplication's System.loadLibrary("msaoaidsec") succeeds on the JVM. */
