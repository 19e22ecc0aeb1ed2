package androidx.lifecycle.viewmodel.savedstate;

final public class R {
  private R() {
  }
  final public static class id {
    private id() {
    }
    public static final int view_tree_view_model_store_owner=0x7f0a081f;
  }
}
