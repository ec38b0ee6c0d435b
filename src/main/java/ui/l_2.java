package ui;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.work.Data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * App-own static forwarders the copied coroutine blocks call with their own continuation: Room's
 * suspending query and transaction context, and WorkManager's Data bytes.
 */
public final class l_2 {
    private l_2() {}

    /** Runs [block] on a connection of [db]; returns its result or COROUTINE_SUSPENDED. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object q(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block,
            Continuation continuation) {
        return DBUtil.performSuspending(db, isReadOnly, inTransaction, block, continuation);
    }

    /** The coroutine context [db]'s work runs in; returns it or COROUTINE_SUSPENDED. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object l(RoomDatabase db, boolean inTransaction, Continuation continuation) {
        return DBUtil.getCoroutineContext(db, inTransaction, continuation);
    }

    /** [data] as the bytes WorkManager stores in the workspec table. */
    public static byte[] t(Data data) {
        return Data.toByteArrayInternalV1(data);
    }
}
