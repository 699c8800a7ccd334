/*
 * Abstract parent for parcel writers. It keeps three shared tables given at construction and
 * public to subclasses and callers, and leaves copy, seekField and startField to each subclass.
 */
package parcel;

/**
 * Base of the tagged-field parcel writers: the lookup caches shared with nested writers (readers,
 * writers, creators, by class name) and the field operations every writer has.
 */
public abstract class ParcelBase {
    public final p.b_2 readers;
    public final p.b_2 writers;
    public final p.b_2 creators;

    /**
     * Stored as given and final, so a writer and the nested writers it copies can hold the same
     * instances.
     */
    protected ParcelBase(p.b_2 readers, p.b_2 writers, p.b_2 creators) {
        this.readers = readers;
        this.writers = writers;
        this.creators = creators;
    }

    /** A writer for a nested object at the current position, sharing the caches. */
    public abstract ParcelBase copy();

    /** Moves to the field with this tag; false when it is not there. */
    public abstract boolean seekField(int tag);

    /** Starts a new field with this tag. */
    public abstract void startField(int tag);
}
