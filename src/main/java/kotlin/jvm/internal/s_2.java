package kotlin.jvm.internal;

/** A mutable reference cell shared with a lambda (the code's name for Ref.ObjectRef). */
public final class s_2 {
    public Object a;
}
