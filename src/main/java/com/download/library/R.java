package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int download_click_open = 2131492916;
        public static final int download_coming_soon_download = 2131492917;
        public static final int download_current_downloaded_length = 2131492918;
        public static final int download_current_downloading_progress = 2131492919;
        public static final int download_download_fail = 2131492920;
        public static final int download_file_download = 2131492921;
        public static final int download_paused = 2131492922;
        public static final int download_tips = 2131492923;

        public static final int download_trickter = 2131492924;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2131689473;

        private xml() {
        }
    }
}
