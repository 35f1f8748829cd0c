/*
 * Accumulates name=value pairs for the owner object's toString.
 */
package unnamed;

/** Builds "SimpleName{name=value, name=value}" in the order the fields are added. */
public final class FieldStringBuilder {
    private final Object owner;
    private final StringBuilder fields = new StringBuilder();

    public FieldStringBuilder(Object owner) {
        this.owner = owner;
    }

    public void add(String name, Object value) {
        // A separator goes before every pair except the first; for example, add("a", 1) then
        // add("b", 2) gives a=1, b=2.
        if (fields.length() > 0) {
            fields.append(", ");
        }
        fields.append(name).append('=').append(value);
    }

    @Override
    public String toString() {
        // With no pairs added, the result is SimpleName{}.
        return owner.getClass().getSimpleName() + "{" + fields + "}";
    }
}
