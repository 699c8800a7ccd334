/*
 * Exercises library components against real platform pieces: an upload transport against a local
 * HTTP server, an event store on an in-memory SQLite database, cursor result mappers, end-icon
 * click handlers, a parcel field writer, keyframe progress, a coroutine semaphore and a year
 * picker. Many of them are reached through TaskDispatcher, ClickHandler or ResultMapper, each
 * built with an int alongside its target. The shared fields pass state between a test and the
 * server callback or the store's clock, and stop() shuts the server and closes the database after
 * every test.
 */
package com.example.ramringtone;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import animation.*;
import app.callbacks.*;
import app.sync.*;
import app.sync.CancelHandler;
import app.wallpaper.TaskDispatcher;
import cct.*;
import com.android.internal.inputmethod.IInputContentUriToken;
import com.example.ramringtone.Model.CategorySoundModel;
import com.google.android.material.datepicker.*;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.encoders.EncodingException;
import com.sun.net.httpserver.*;
import eventstore.*;
import input.ContentPayload;
import inputcontent.InputContentSource;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import metrics.DroppedEventsSummary;
import model.Composition;
import parcel.ParcelWriter;
import upload.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Created on first use by post(String) and reused for the rest of the test; the handler writes
     * sent and body and reads reply, status and gzip, so a test sets those before each request.
     */
    HttpServer server;
    Headers sent;
    String body, reply;
    int status = 200;
    boolean gzip;
    /**
     * Clock value handed to the store through the lambda below; tests raise it to move time
     * forward between store calls.
     */
    long now = 1000;
    Context app = RuntimeEnvironment.getApplication();
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, so every test starts with empty
     * tables, and the clock lambda reads now on each call, so later assignments take effect.
     */
    EventStore store = new EventStore(SQLiteDatabase.create(null), () -> now, new EventStore.Config(500));

    @After
    public void stop() {
        if (server != null) server.stop(0);
        store.getDatabase().close();
    }

    /**
     * Sends a request with payload 7 and the given key through the transport wrapped in
     * TaskDispatcher to any port, which lets a test aim at a socket that never answers.
     */
    TransportResponse post(int port, String key, CctTransport.DataEncoder encoder) throws Exception {
        URL url = new URL("http://127.0.0.1:" + port + "/log");
        return (TransportResponse) new TaskDispatcher(new CctTransport(encoder, 5000), 3).apply(new TransportRequest(url, key, 7));
    }

    TransportResponse post(String key) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, read back later through getAddress().
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                sent = ex.getRequestHeaders();
                // The request body is always gunzipped, so the transport is expected to compress
                // every request; the method is prefixed so one string checks both.
                body = ex.getRequestMethod() + " " + new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The reply is compressed only when gzip is set, with Content-Encoding added to
                // match, so plain and compressed answers can both be tested.
                try (OutputStream z = gzip ? new GZIPOutputStream(out) : out) { z.write(reply.getBytes()); }
                if (gzip) ex.getResponseHeaders().add("Content-Encoding", "gzip");
                // A Location header goes out with every status, letting the test see which codes
                // the transport turns into a redirect.
                ex.getResponseHeaders().add("Location", "http://127.0.0.1/next");
                ex.sendResponseHeaders(status, out.size());
                ex.getResponseBody().write(out.toByteArray());
                ex.close();
            });
            server.start();
        }
        // The encoder writes the payload into a small JSON object, so payload 7 arrives as POST
        // {"n":7}.
        return post(server.getAddress().getPort(), key, (p, w) -> { w.write("{\"n\":" + p + "}"); w.flush(); });
    }

    @Test
    public void cctUpload() throws Exception {
        // The wait time is sent as a JSON string here and as a number in the next test; both are
        // expected to come back as a number.
        reply = "{\"nextRequestWaitMillis\":\"7000\"}";
        TransportResponse r = post("k1");
        assertEquals("POST {\"n\":7}", body);
        // Each listed header must arrive with exactly this value; the API-key header carries the
        // key given to post.
        Map.of("Content-Encoding", "gzip", "Content-Type", "application/json", "Accept-Encoding", "gzip",
                "User-Agent", "datatransport/3.1.9 android/", "X-Goog-Api-Key", "k1").forEach((k, v) -> assertEquals(v, sent.getFirst(k)));
        assertEquals(200, r.code);
        assertEquals(7000, r.waitMillis);
    }

    @Test
    public void cctUploadAnswers() throws Exception {
        gzip = true;
        reply = "{\"nextRequestWaitMillis\":42}";
        assertEquals(42, post(null).waitMillis);
        // A null key leaves the API-key header out entirely.
        assertFalse(sent.containsKey("X-Goog-Api-Key"));
        gzip = false;
        reply = "not json";
        // With a non-JSON body the status still comes through; 301, 302 and 307 expose the
        // Location header as redirect, while 503 leaves it null.
        for (int code : new int[] {301, 302, 307, 503}) {
            status = code;
            TransportResponse r = post(null);
            assertEquals(code, r.code);
            assertEquals(code == 503 ? null : new URL("http://127.0.0.1/next"), r.redirect);
        }
        // A socket that is bound but never listening refuses the connection, and the transport
        // reports that as code 500.
        try (Socket neverServed = new Socket()) {
            neverServed.bind(new InetSocketAddress("127.0.0.1", 0));
            assertEquals(500, post(neverServed.getLocalPort(), null, (p, w) -> w.flush()).code);
        }
        // An encoder failure is reported as 400; the server from earlier requests is reused here.
        assertEquals(400, post(server.getAddress().getPort(), null, (p, w) -> { throw new EncodingException("bad"); }).code);
    }

    /**
     * Builds a row from alternating column names and values; every value goes through
     * String.valueOf, so numbers are put in as text.
     */
    void insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        store.getDatabase().insert(table, null, values);
    }

    @Test
    public void cleanUpAndMetadataGroups() {
        // Three events at 300, 600 and 900 ms each get one metadata row, and event 3 gets a second
        // one below.
        for (int id : new int[] {1, 2, 3}) {
            insert("events", "_id", id, "context_id", 1, "timestamp_ms", id * 300);
            insert("event_metadata", "event_id", id, "name", "a", "value", "v" + id);
        }
        insert("event_metadata", "event_id", 3, "name", "b", "value", "x");
        // With the clock at 1000 the cleanup reports one removal and two events remain; event 1's
        // metadata is gone too, as the map below has no key 1.
        assertEquals(1, new TaskDispatcher(store, 6).runTask());
        assertEquals(2, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
        Map<Long, Set<StringPair>> map = new HashMap<>();
        // The metadata cursor is folded into the map, grouping name/value pairs by event id, so
        // event 3's two rows land in one set.
        new TaskDispatcher(map, 10).apply(store.getDatabase().rawQuery("SELECT event_id, name, value FROM event_metadata", null));
        assertEquals(Map.of(2L, Set.of(new StringPair("a", "v2")), 3L, Set.of(new StringPair("a", "v3"), new StringPair("b", "x"))), map);
    }

    @Test
    public void droppedEventsSummary() {
        // Reason codes 1, 2 and 9 are expected back as MESSAGE_TOO_OLD, CACHE_FULL and
        // REASON_UNKNOWN, keyed by log source and then reason.
        for (Object[] r : new Object[][] {{"a", 1, 3}, {"a", 2, 4}, {"b", 9, 5}})
            insert("log_event_dropped", "log_source", r[0], "reason", r[1], "events_dropped_count", r[2]);
        now = 2000;
        DroppedEventsSummary s = (DroppedEventsSummary) new TaskDispatcher(store, 5).runTask();
        assertEquals(Map.of("a", Map.of("MESSAGE_TOO_OLD", 3L, "CACHE_FULL", 4L), "b", Map.of("REASON_UNKNOWN", 5L)), s.bySource);
        // The window opens at 1000, the clock value before it was moved, and closes at the clock
        // reading taken by this call.
        assertEquals(1000, s.windowStartMs);
        assertEquals(2000, s.windowEndMs);
        now = 3000;
        // Running the SessionRecorder at 3000 clears the dropped counts and moves the window start
        // to 3000, as the next summary shows.
        new TaskDispatcher(new SessionRecorder(store), 4).runTask();
        s = (DroppedEventsSummary) new TaskDispatcher(store, 5).runTask();
        assertEquals(Map.of(), s.bySource);
        assertEquals(3000, s.windowStartMs);
    }

    @Test
    public void uploadPerContext() {
        // Only context 1 carries extras; context 3 gets no events and so is never sent.
        insert("transport_contexts", "backend_name", "cct", "priority", 0, "extras", "AQI=");
        insert("transport_contexts", "backend_name", "fll", "priority", 2);
        insert("transport_contexts", "backend_name", "idle", "priority", 1);
        // Two events go to context 1 and one to context 2, yet each context is sent only once.
        for (int context : new int[] {1, 1, 2}) insert("events", "context_id", context, "timestamp_ms", 1);
        List<String> sent = new ArrayList<>();
        // The callback records backend, priority name, extras, attempt number and force flag for
        // each send; the list is sorted afterwards so the check does not depend on send order.
        new TaskDispatcher(new EventRecorder(store, (e, attempt, force) ->
                sent.add(e.backendName + " " + e.priority + " " + Arrays.toString(e.extras) + " " + attempt + force)), 0).runTask();
        Collections.sort(sent);
        // Priority 0 comes out as DEFAULT and 2 as HIGHEST, and the first attempt is numbered 1
        // and not forced.
        assertEquals("[cct DEFAULT [1, 2] 1false, fll HIGHEST null 1false]", sent.toString());
    }

    @Test
    public void sideSheetItemAndImeContent() {
        View sheet = new View(app);
        SideSheetBehavior behavior = new SideSheetBehavior(sheet);
        // The dispatcher reports the sheet item as handled and leaves the behavior in state 3.
        assertTrue(new TaskDispatcher(behavior, 3).selectSideSheetItem(sheet));
        assertEquals(3, behavior.state);
        EditText view = new EditText(app);
        ContentInfo[] got = new ContentInfo[1];
        // The listener accepts image types and captures the ContentInfo it receives; returning
        // null means nothing is left for default handling.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> { got[0] = p; return null; });
        Uri uri = Uri.parse("content://pics/1"), link = Uri.parse("https://example.com/1");
        InputContentSource source = new InputContentSource(uri, new ClipDescription("pic", new String[] {"image/png"}), link);
        ContentPayload payload = new ContentPayload(source);
        // The commit arrives as a ContentInfo whose clip holds the content URI, whose link is the
        // second URI and whose extras carry the very same InputContentInfo object.
        assertTrue(new TaskDispatcher(view, 0).commitContent(payload, 1, null));
        assertEquals(uri, got[0].getClip().getItemAt(0).getUri());
        assertEquals(link, got[0].getLinkUri());
        assertSame(source.getInputContentInfo(), got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Swapping in a URI token whose take() throws SecurityException makes the same commit
        // return false instead of throwing.
        ReflectionHelpers.setField(source.getInputContentInfo(), "mUriToken", new IInputContentUriToken.Default() {
            public void take() {
                throw new SecurityException("revoked");
            }
        });
        assertFalse(new TaskDispatcher(view, 0).commitContent(payload, 1, null));
    }

    /**
     * One-column cursor with one row per value, used to feed the mappers.
     */
    static MatrixCursor rows(Object... values) {
        MatrixCursor c = new MatrixCursor(new String[] {"v"});
        for (Object v : values) c.addRow(new Object[] {v});
        return c;
    }

    @Test
    public void resultMapperCursorKinds() {
        IllegalStateException cause = new IllegalStateException();
        // Kinds 4 and 6 rethrow the argument wrapped in r4.a_2, keeping the original as the cause.
        for (int kind : new int[] {4, 6}) assertSame(cause, assertThrows(r4.a_2.class, () -> new ResultMapper(kind).apply(cause)).getCause());
        // Kind 5 reads the first row as a long and ignores the rest; an empty cursor gives 0,
        // while kind 12 gives null.
        assertEquals(9L, new ResultMapper(5).apply(rows(9L, 4L)));
        assertEquals(0L, new ResultMapper(5).apply(rows()));
        assertNull(new ResultMapper(12).apply(rows()));
        MatrixCursor two = rows(1, 2);
        // Kind 8 only reports whether rows exist and leaves the cursor before the first row; kind
        // 9 answers the same but moves it onto row 0.
        assertEquals(true, new ResultMapper(8).apply(two));
        assertEquals(-1, two.getPosition());
        assertEquals(false, new ResultMapper(8).apply(rows()));
        assertEquals(true, new ResultMapper(9).apply(two));
        assertEquals(0, two.getPosition());
        // Kind 10 joins the blobs of all rows in order, 3 plus 5 bytes giving 8; no rows give an
        // empty array rather than null.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, (byte[]) new ResultMapper(10).apply(rows(new byte[] {1, 2, 3}, new byte[] {4, 5, 6, 7, 8})));
        assertEquals(0, ((byte[]) new ResultMapper(10).apply(rows())).length);
    }

    @Test
    public void endIconClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        View icon = new View(activity);
        EditText field = new EditText(activity);
        field.setText("abc");
        // With kind 2, a click empties the field and hides the icon.
        icon.setOnClickListener(new ClickHandler(new s5.d_2(field, icon), 2));
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        AutoCompleteTextView menu = new AutoCompleteTextView(activity);
        root.addView(menu);
        // With kind 3, the first click opens the dropdown and activates the icon and the second
        // undoes both; the menu is added to the activity's layout so its popup can show.
        icon.setOnClickListener(new ClickHandler(new s5.k_2(menu, icon), 3));
        for (boolean open : new boolean[] {true, false}) {
            icon.performClick();
            assertEquals(open, menu.isPopupShowing());
            assertEquals(open, icon.isActivated());
        }
        EditText password = new EditText(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        password.setSelection(3);
        // With kind 4, each click toggles the password mask and the icon's activated state while
        // the selection stays at 3 across the swap.
        icon.setOnClickListener(new ClickHandler(new s5.u_2(password, icon), 4));
        for (boolean shown : new boolean[] {true, false}) {
            icon.performClick();
            assertEquals(shown, !(password.getTransformationMethod() instanceof PasswordTransformationMethod));
            assertEquals(3, password.getSelectionEnd());
            assertEquals(shown, icon.isActivated());
        }
        // With kind 1 on l_2 the click throws NullPointerException, but selection has already been
        // copied into confirmed by then.
        l_2 picker = new l_2();
        picker.selection = "2024-05-01";
        assertThrows(NullPointerException.class, () -> new ClickHandler(picker, 1).onClick(icon));
        assertEquals("2024-05-01", picker.confirmed);
    }

    @Test
    public void parcelWriterFields() {
        // Offsets show each field opening with an 8-byte header whose first int is the field's
        // total length: the int field spans 0 to 12 (length 12) and the long field 12 to 28
        // (length 16).
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startField(10);
        parcel.writeInt(7);
        writer.startField(3);
        parcel.writeLong(5L);
        writer.startField(99);
        parcel.setDataPosition(0);
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(12);
        assertEquals(16, parcel.readInt());
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        // A copy taken before any seek has the same end and shares the writers array rather than
        // holding its own.
        ParcelWriter nested = reader.copy();
        assertEquals(reader.endPosition, nested.endPosition);
        assertSame(reader.writers, nested.writers);
        // seekField(3) finds the second field and leaves the parcel at its payload, so the copy
        // spans 20 to 28 and the next read returns the stored long.
        assertTrue(reader.seekField(3));
        nested = reader.copy();
        assertEquals(20, nested.startPosition);
        assertEquals(28, nested.endPosition);
        assertEquals(5L, parcel.readLong());
        parcel.setDataPosition(0);
        // Seeking a field id that was never written returns false.
        assertFalse(new ParcelWriter(parcel).seekField(2));
    }

    @Test
    public void keyframeProgress() {
        // Frames run from 0 to 100, so progress is (frame - 0) / 100: 20 gives 0.2 and 50 gives
        // 0.5.
        Composition c = new Composition(0, 100);
        Keyframe keyframe = new Keyframe(c, "a", "b", null, 20f, 50f);
        assertEquals(0.2f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-6f);
        // A keyframe built from a value alone spans the whole range, 0 to 1.
        Keyframe still = new Keyframe("v");
        assertEquals(0f, still.getStartProgress(), 0f);
        assertEquals(1f, still.getEndProgress(), 0f);
        // A null start frame still yields end progress 1.
        assertEquals(1f, new Keyframe(c, "a", "b", null, null, 20f).getEndProgress(), 0f);
        // With start and end frame both 10 the span is zero, so (20 - 10) / 0 gives positive
        // infinity instead of an exception.
        assertEquals(Float.POSITIVE_INFINITY, new Keyframe(new Composition(10, 10), "a", "b", null, 20f, 30f).getStartProgress(), 0f);
        // A SizeF made without arguments is 1 by 1.
        assertEquals("1.0x1.0", new SizeF().toString());
    }

    /**
     * The unconfined dispatcher runs the block at once on the calling thread until it first
     * suspends, so the test can check state as soon as launch returns.
     */
    static Job launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Test
    public void semaphoreWaiterCancel() {
        // The single permit is taken at once, so both coroutines below suspend as waiters.
        SemaphoreImpl semaphore = new SemaphoreImpl(1);
        assertTrue(semaphore.tryAcquire());
        Job first = launch((scope, c) -> semaphore.acquire(c));
        Job second = launch((scope, c) -> semaphore.acquire(c));
        // Cancelling the first waiter before the release passes the permit to the second, which
        // completes normally, leaving no permit to try for and no owner recorded.
        first.cancel(null);
        semaphore.release();
        assertTrue(second.isCompleted() && !second.isCancelled());
        assertFalse(semaphore.tryAcquire());
        assertNull(semaphore.owner);
        // The second coroutine never releases, so the test returns its permit by hand.
        semaphore.release();
        assertTrue(semaphore.tryAcquire());
        CancellableContinuation<?>[] cont = new CancellableContinuation[1];
        launch((scope, c) -> CancellableContinuationKt.suspendCancellableCoroutine(k -> { cont[0] = k; return Unit.INSTANCE; }, c));
        // Invoking the CancelHandler built around the captured continuation records that
        // continuation as owner.
        new CancelHandler(semaphore, new SemaphoreWaiter((CancellableContinuation<Unit>) cont[0]), 1).invoke(null);
        assertSame(cont[0], semaphore.owner);
        // The factory returns a fresh segment on every call, even when given an earlier one, and
        // each carries the requested id 4.
        SemaphoreSegment segment = SegmentFactory.INSTANCE.invoke(4L, null);
        assertNotSame(segment, SegmentFactory.INSTANCE.invoke(4L, segment));
        assertEquals(4L, segment.getId());
    }

    @Test
    public void yearPickIsClamped() {
        // The range runs from n_2.a(2020, 5) to n_2.a(2024, 2) with n_2.a(2022, 8) current;
        // picking a year keeps the month but clamps it into the range.
        k_2 calendar = new k_2(new c_2(n_2.a(2020, 5), n_2.a(2024, 2)), n_2.a(2022, 8));
        RecyclerView years = new RecyclerView(app, null);
        years.setLayoutManager(new GridLayoutManager(app, 2));
        years.setAdapter(new w_2(calendar));
        // Each pick is {child index, expected year, expected month}, applied in order: 2024 from
        // month 8 clamps down to 2, 2020 from month 2 clamps up to 5, and 2022 keeps 5, which lies
        // inside the range.
        int[][] picks = {{4, 2024, 2}, {0, 2020, 5}, {2, 2022, 5}};
        for (int[] pick : picks) {
            // calendar.g(2) is called before every click, and selectorMode reads 1 afterwards; the
            // index is split into row index / 2 and column index % 2.
            calendar.g(2);
            ((LinearLayout) years.getChildAt(pick[0] / 2)).getChildAt(pick[0] % 2).performClick();
            assertEquals(pick[1], calendar.k.h.get(Calendar.YEAR));
            assertEquals(pick[2], calendar.k.i);
            assertEquals(1, calendar.selectorMode);
        }
    }

    @Test
    public void categorySoundModel() {
        // Datum is an inner class, so it is created through an instance with model.new.
        CategorySoundModel model = new CategorySoundModel();
        model.setStatus("ok");
        model.setData(List.of(model.new Datum()));
        assertEquals("ok", model.getStatus());
        assertEquals(1, model.getData().size());
    }
}
