package app.login.event;

import android.content.Context;

import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BobList;
import com.lorrivex.golive.bean.BtTable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.GoliveApi;
import app.util.FileUtils;

/**
 * The gift catalogue: the gifts and the tabs of the gift panel, from /api/Home/getGiftList.
 * Loaded once the home screen starts and again when a viewer enters a room.
 */
public class GiftManager {

    private static volatile GiftManager instance;

    private final Context context;

    private List<Bob> gifts = new ArrayList<>();

    private List<BtTable> tabs = new ArrayList<>();

    private LinkedHashMap<BtTable, List<Bob>> giftsByTab = new LinkedHashMap<>();

    private GiftManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GiftManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server for the catalogue; a failed request keeps the gifts loaded before.
     */
    public void loadGifts() {
        GoliveApi.fetchGiftList().subscribe(this::setGifts, Throwable::printStackTrace);
    }

    synchronized void setGifts(BobList bobList) {
        gifts = bobList.getGiftList() == null ? new ArrayList<>() : bobList.getGiftList();
        tabs = bobList.getTabList() == null ? new ArrayList<>() : bobList.getTabList();
        giftsByTab = mapGiftsByTab(tabs, gifts);
    }

    public synchronized List<Bob> getGiftList() {
        return gifts;
    }

    public synchronized List<BtTable> getTabs() {
        return tabs;
    }

    public synchronized LinkedHashMap<BtTable, List<Bob>> getGiftsByTab() {
        return giftsByTab;
    }

    /**
     * The gift with the id, or null when the catalogue has none.
     */
    public synchronized Bob findGift(int giftId) {
        for (Bob gift : gifts) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        return null;
    }

    public String getGiftIconUrl(int giftId) {
        Bob gift = findGift(giftId);
        return gift == null ? null : gift.getIcon();
    }

    /**
     * Where the gift's picture is kept on this device.
     */
    public String getGiftFilePath(int giftId) {
        return FileUtils.getCacheFile(context, "fire_gift_head").getAbsolutePath() + File.separator + giftId + ".png";
    }

    /**
     * Puts each gift under every tab its tabIds name, in the tabs' order; a tab without gifts
     * gets an empty list.
     */
    public LinkedHashMap<BtTable, List<Bob>> mapGiftsByTab(List<BtTable> tabList, List<Bob> giftList) {
        LinkedHashMap<BtTable, List<Bob>> map = new LinkedHashMap<>();
        if (tabList == null) {
            return map;
        }
        for (BtTable tab : tabList) {
            List<Bob> inTab = new ArrayList<>();
            if (giftList != null) {
                for (Bob gift : giftList) {
                    if (gift.getTabIds() != null && gift.getTabIds().contains(tab.getTabid())) {
                        inTab.add(gift);
                    }
                }
            }
            map.put(tab, inTab);
        }
        return map;
    }
}
