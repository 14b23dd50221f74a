package tp.xmaihh.serialport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }

    public static final class string {

        /**
         * 应用程序的名称
         */
        public static final int app_name = 0x7f1000b1;

        private string() {
        }
    }
}
