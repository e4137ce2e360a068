// Stands in for IndexBar's BaseIndexPinyinBean (mcxtzhang indexlib, not served) under the name the
// beans use: an item of an indexed list, with the index tag it is filed under.
package index;

public abstract class IndexBean {
    private String baseIndexTag;
    private String baseIndexPinyin;

    /** The text the item is indexed by. */
    public abstract String getTarget();

    /** Whether IndexBar files this item by its target; false keeps the tag it was given. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether a section header shows above this item. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public IndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public IndexBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
