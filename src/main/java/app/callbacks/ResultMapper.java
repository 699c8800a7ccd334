/*
 * Combines many small callback interfaces in one class, and the kind passed to the constructor
 * chooses which behaviour each method runs. Most branches of apply turn a SQLite Cursor or
 * database into a value for an event store: a first-column long, a row check, joined blobs or a
 * list of transport contexts. Other branches rethrow lock and open timeouts. The rest log billing
 * acknowledgements or pass Context, Task and ConfigContainer arguments to Firebase helpers. The
 * kind-7 mapper builds a kind-11 mapper to read its own query rows.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements d3.b_2, transport.ValueMapper, eventstore.StoreFunction, s5.x_2, LibraryVersionComponent.VersionExtractor, Continuation, h4.e_2, ImmutableSortedMap.Builder.KeyTranslator, SuccessContinuation {

    /**
     * A kind missing from a method's switch runs that method's default branch, so an instance
     * suits only the methods its kind names.
     */
    public final int kind;

    public ResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public final void a(Exception exc) {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4: {
                Throwable th = (Throwable) obj;
                // Kinds 4 and 6 never return a value; they wrap the given Throwable in r4.a_2 with
                // a timeout message and throw it.
                throw new r4.a_2("Timed out while trying to open db.", th);
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                // An empty cursor yields 0L here, whereas kind 12 yields null for the same case.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 6: {
                Throwable th = (Throwable) obj;
                throw new r4.a_2("Timed out while trying to acquire the lock.", th);
            }
            case 7: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Lists each transport context that has at least one event, once each because of
                // distinct, and reads the rows with a kind-11 mapper.
                return (List) eventstore.EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ResultMapper(11));
            }
            case 8: {
                Cursor cursor = (Cursor) obj;
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 9:
                // True when the cursor has at least one more row to move to.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 10: {
                Cursor cursor = (Cursor) obj;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // The first pass collects each blob and sums their lengths so the result is
                // allocated once; the second copies them end to end. Example: blobs of 3 and 5
                // bytes give 8 bytes, with the second at offset 3. No rows gives an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] part = (byte[]) blobs.get(index);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            }
            case 11: {
                Cursor cursor = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    events.PersistedEvent.Builder builder = events.PersistedEvent.builder();
                    // Columns follow kind 7's query: 1 is backend_name, 2 is priority and 3 is
                    // extras; column 0, the id, is not read.
                    builder.B(cursor.getString(1));
                    builder.C(t4.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // extras is stored as Base64 and decoded with flag 0 (DEFAULT); a null column
                    // leaves the bytes null.
                    builder.j = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.j());
                }
                return contexts;
            }
            case 12: {
                Cursor cursor = (Cursor) obj;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 23:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                // Any kind not listed above casts to MessagingClientEventExtension, so other input
                // throws ClassCastException.
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    public final void b(billing.BillingResult billingResult) {
        // Both branches log only for response code 0 and ignore every other result without a
        // message.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.responseCode == 0) {
                    Log.d("BillingManager", "Purchase acknowledged successfully!");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "result");
                if (billingResult.responseCode == 0) {
                    Log.d("BillingManager", "Lifetime purchase acknowledged successfully");
                }
                return;
        }
    }

    @Override
    public final String extract(Object obj) {
        switch (this.kind) {
            case 17:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 18:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 19:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                // Every kind other than 17, 18 and 19 uses FirebaseCommonRegistrar.a.
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final Task then(Object obj) {
        // This overload ignores kind and always hands the container to FirebaseRemoteConfig.e.
        return FirebaseRemoteConfig.e((ConfigContainer) obj);
    }

    @Override
    public final Object translate(Object obj) {
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 21:
                return DefaultFirebaseAppCheck.e(task);
            case 22:
                return DefaultFirebaseAppCheck.c(task);
            case 25:
                return FcmBroadcastProcessor.d(task);
            default:
                // Kinds other than 21, 22 and 25 use FcmBroadcastProcessor.c.
                return FcmBroadcastProcessor.c(task);
        }
    }
}
