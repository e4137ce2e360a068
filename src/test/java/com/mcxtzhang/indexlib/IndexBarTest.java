package com.mcxtzhang.indexlib;

import static org.junit.Assert.assertEquals;

import com.lorrivex.golive.bean.BtGloalRoam;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The country-code picker's side index files regions by letter and keeps its pinned top rows first. */
@RunWith(RobolectricTestRunner.class)
public class IndexBarTest {

    @Test
    public void regionsAreFiledByFirstLetterWithOthersLastAndPinnedRowsKeptFirst() {
        List<BtGloalRoam> roams = new ArrayList<>();
        roams.add((BtGloalRoam) new BtGloalRoam("Taiwan", "+886").setTop(true).setBaseIndexTag("↑"));
        roams.add(new BtGloalRoam("Zambia", "+260"));
        roams.add(new BtGloalRoam("中国", "+86"));
        roams.add(new BtGloalRoam("albania", "+355"));
        roams.add(new BtGloalRoam("Taiwan", "+886"));

        IndexBar bar = new IndexBar(RuntimeEnvironment.getApplication());
        bar.setmSourceDatas(roams);

        List<String> order = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        for (BtGloalRoam roam : roams) {
            order.add(roam.getGloalName());
            tags.add(roam.getBaseIndexTag());
        }
        assertEquals(Arrays.asList("Taiwan", "albania", "Taiwan", "Zambia", "中国"), order);
        assertEquals(Arrays.asList("↑", "A", "T", "Z", "#"), tags);
        assertEquals(3, bar.getPositionByTag("Z"));
    }
}
