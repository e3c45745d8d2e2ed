package com.melvera.cookiecutter;

public final class R {
    private R() {}

    public static final class id {
        public static final int ivCrop = 0x7f080077;
        public static final int tvCancel = 0x7f0800f6;
        public static final int tvSave = 0x7f0800f7;
        public static final int tvTitle = 0x7f0800f8;
        private id() {}
    }

    public static final class layout {
        public static final int activity_ciacho = 0x7f0a001b;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0e002b;
        public static final int move_scale_your_photo = 0x7f0e008e;
        private string() {}
    }
}
