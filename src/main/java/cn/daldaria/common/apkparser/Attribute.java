package cn.daldaria.common.apkparser;

/**
 * One attribute of an element in a binary XML document, its value written out as text.
 */
public class Attribute {
    private final String mName;
    private final String mValue;

    /**
     * The parser passes null for a name or value whose string index lies outside its pool.
     */
    public Attribute(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
