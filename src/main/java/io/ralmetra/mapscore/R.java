package io.ralmetra.mapscore;

public final class R {
    private R() {}

    public static final class id {

        public static int view_tree_lifecycle_owner = 2131365310;

        private id() {}
    }
}
