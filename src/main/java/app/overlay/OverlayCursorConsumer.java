/*
 * Bundles an overlay cache, an index array, two string arrays, a background queue and a map, then
 * forwards them with each cursor it receives to the cache's static b method.
 */
package app.overlay;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class OverlayCursorConsumer implements Consumer {
    /**
     * All six fields are set once in the constructor and passed unchanged on every accept call.
     */
    public final SQLiteDocumentOverlayCache overlayCache;
    public final int[] indexes;
    public final String[] bindArgs;
    public final String[] selectionArgs;
    public final BackgroundQueue backgroundQueue;
    public final Map overlayMap;

    public OverlayCursorConsumer(SQLiteDocumentOverlayCache overlayCache, int[] indexes, String[] bindArgs, String[] selectionArgs, BackgroundQueue backgroundQueue, Map overlayMap) {
        this.overlayCache = overlayCache;
        this.indexes = indexes;
        this.bindArgs = bindArgs;
        this.selectionArgs = selectionArgs;
        this.backgroundQueue = backgroundQueue;
        this.overlayMap = overlayMap;
    }

    @Override
    public final void accept(Object value) {
        // Casts the incoming value to Cursor, so a non-Cursor value throws ClassCastException
        // before b runs.
        SQLiteDocumentOverlayCache.b(overlayCache, indexes, bindArgs, selectionArgs, backgroundQueue, overlayMap, (Cursor) value);
    }
}
