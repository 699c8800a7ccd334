package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Writes tagged fields into a parcel. Each field has a header of two ints, a length slot and then
 * the tag.
 */
public final class ParcelWriter extends ParcelBase {
    public final Parcel parcel;

    public final int startPosition;

    public final int endPosition;

    public int position;

    public final String prefix;

    /**
     * Maps each tag to the parcel position of its length slot, so the length can be filled in
     * later.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    /**
     * -1 means no field has been started yet, so there is no length to fill in.
     */
    public int lastKey = -1;

    public int currentTag = -1;

    /**
     * Constructs a new ParcelWriter around {@code parcel}.
     */
    public ParcelWriter(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new p.b_2(), new p.b_2(), new p.b_2());
    }

    /**
     * Constructs a new ParcelWriter around {@code parcel} with the specified arguments suitable for nesting.
     */
    public ParcelWriter(final Parcel parcel, final int startPosition, final int endPosition, final String prefix, final p.b_2 readers, final p.b_2 writers, final p.b_2 creators) {
        super(readers, writers, creators);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    /**
     * Returns a new writer for the compound object at the current position.
     */
    @Override
    public final ParcelWriter copy() {
        // The nested writer starts at the parcel's current data position. It ends at endPosition
        // if this writer has not moved yet, otherwise at the current position.
        return new ParcelWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, prefix + "  ", readers, writers, creators);
    }

    /**
     * Reads forward through the fields and returns {@code true} if the parcel is positioned at the field with the specified tag.
     */
    @Override
    public final boolean seekField(final int tag) {
        while (position < endPosition) {
            if (currentTag == tag) {
                return true;
            }

            // Tags are compared as decimal strings, so the order is lexicographic. Seeking 9 from
            // tag 10 keeps scanning, because "10" sorts before "9".
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);

            final int length = parcel.readInt();
            currentTag = parcel.readInt();

            // The length counts from the length slot, so this lands on the next field's header.
            position += length;
        }

        return currentTag == tag;
    }

    /**
     * Writes the length of the previous field, then starts a new field with the specified tag.
     */
    @Override
    public final void startField(final int tag) {
        // Fills in the previous field's length, header included. Example: slot at 100, current
        // position 132, writes 32.
        if (lastKey >= 0) {
            final int start = offsets.get(lastKey);
            final int end = parcel.dataPosition();

            parcel.setDataPosition(start);
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }

        lastKey = tag;

        // The length slot holds 0 until the next startField call fills it in.
        offsets.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
