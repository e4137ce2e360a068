/*
 * Shows gifts grouped into tables as tabs. Each tab holds a horizontal pager of 4-column grid
 * pages with up to eight gifts each, plus a row of radio-button dots for that table's pages.
 * bindGifts stores the table map and its order and builds one inner ViewPager per table. setupTabs
 * then mounts those pagers in the outer pager, which is linked to the TabLayout. Page changes in
 * either pager update currentPage, tabIndex and the dots. selectGift relies on that shared state
 * to turn a grid click position into a gift, which it pushes with a quantity to GiftSelector.
 */
package com.lorrivex.golive.module.bob

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import listener.ChatEventHandler

import com.bt.basemodule.view.BtImage
import com.google.android.material.tabs.TabLayout
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.bean.BtTable
import com.lorrivex.golive.bean.HttpConfigId
import com.lorrivex.golive.databinding.BobTabViewpagerBinding
import com.lorrivex.golive.module.adapter.BobGridViewAdapter
import com.lorrivex.golive.module.adapter.BobViewPagerAdapter

import app.login.event.AppConfigManager
import app.util.CommonUtils
import app.util.DensityUtil
import panel.GiftSelector

/**
 * 礼物页面，天空
 */
class BobTabViewPager : RelativeLayout, ChatEventHandler {

    /**
     * Gift lists keyed by table; it is read through tableList, so both must describe the same
     * tables.
     */
    private var giftsByTable: java.util.LinkedHashMap<BtTable, MutableList<Bob>>? = null
    /**
     * Table order; position i matches outer pager page i and tab i.
     */
    private var tableList: List<BtTable>? = null

    /**
     * Gifts per grid page; with 4 columns this gives two rows per page.
     */
    val ONE_PAGER_MAX_COUNT = 8

    /**
     * Page shown in the current table's inner pager. It is written by selectTab and by the outer
     * page listener, and selectGift multiplies it by the page size.
     */
    private var currentPage = 0
    var currentGift: Bob? = null
        private set

    /**
     * Index of the table shown in the outer pager; selectGift uses it to pick the gift list.
     */
    private var tabIndex = 0
    /**
     * Grid cell selected last, restored to its unselected look when another cell is picked.
     */
    private var selectedView: View? = null

    /**
     * 1-based position in the configured quantity list; it advances on each click and resets when
     * a different cell is selected.
     */
    private var countIndex = 0
    /**
     * Gates the extra work in onTabReselected; when false, a reselect only recolours the tab text.
     */
    private var tabReselecting = false

    /**
     * One inner ViewPager per table, in the order built by bindGifts, used as pages of the outer
     * pager.
     */
    private val pagerViews: ArrayList<ViewGroup> = ArrayList()

    lateinit var mBinding: BobTabViewpagerBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // Inflates with attach set to true, so the binding's views become children of this layout.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bob_tab_viewpager, this, true)
    }

    /**
     * Called from the inner pagers' page listeners: widens the dot at index to 10dp, shrinks the
     * others to 5dp, checks it and records the page.
     */
    private fun selectTab(index: Int) {
        val childCount = mBinding.radioGroupMain.childCount
        var rb: RadioButton? = null
        for (i in 0 until childCount) {
            val button = mBinding.radioGroupMain.getChildAt(i) as AppCompatRadioButton
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            if (index == i) {
                rb = button
                layoutParams.width = DensityUtil.dp2px(10F)
            } else {
                layoutParams.width = DensityUtil.dp2px(5F)
            }
            layoutParams.leftMargin = 10
            button.layoutParams = layoutParams
        }
        if (rb != null) rb.isChecked = true
        currentPage = index
    }

    /**
     * 初始化并设置滚动的礼物类型
     * */
    fun bindGifts(
        giftsByTable: LinkedHashMap<BtTable, MutableList<Bob>>?,
        tabListSky: List<BtTable>
    ) {
        // Both fields must be set before setupTabs and selectGift run, because those methods
        // dereference them with !!.
        this.giftsByTable = giftsByTable
        this.tableList = tabListSky

        val radioGroup = mBinding.radioGroupMain
        // Dots are sized for the first table only, since the outer pager starts on page 0.
        updateRadioButtons(radioGroup, giftsByTable?.get(tabListSky[0]), 0)

        val tableCount = giftsByTable!!.size
        for (tableIndex in 0 until tableCount) {
            val tableGifts:MutableList<Bob>? = giftsByTable[tabListSky[tableIndex]]

            // Marks only the first gift of the first table as autoSelect; other tables get no
            // default.
            if (tableIndex == 0) {
                val firstGift = tableGifts?.get(0)
                firstGift?.autoSelect = true
            }

            // Passing false appends, so pagerViews keeps table order.
            addPagerForGifts(tableGifts, false);
        }
        // Runs after all inner pagers exist, because the outer adapter is built from pagerViews.
        setupTabs()
    }


    /**
     * Wraps one table's gifts in a ViewPager of grid pages; a null list adds nothing to
     * pagerViews.
     */
    private fun addPagerForGifts(gifts: MutableList<Bob>?, first: Boolean) {
        if (gifts == null) return
        val viewPager = ViewPager(context)
        val pagers = ArrayList<ViewGroup>()

        // Ceiling division, for example 17 gifts give 17/8 = 2 plus 1 for the remainder, so 3
        // pages. An empty list gives 0 pages.
        var pagerSize = gifts.size / ONE_PAGER_MAX_COUNT + if (gifts.size % ONE_PAGER_MAX_COUNT != 0) 1 else 0

        for (pageIndex in 0 until pagerSize) {
            val gridView = createGridPage(pageIndex, gifts)
            if (gridView != null) {
                pagers.add(gridView)
            }
        }

        // No titles are passed because the inner pager needs none.
        val pagerAdapter = BobViewPagerAdapter(pagers, null)

        viewPager.adapter = pagerAdapter

        //every update radio buttons
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // Keeps the shared dot row in step with swipes inside this table.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // true inserts at the front, so the pager would become table 0.
        if (first) {
            pagerViews.add(0, viewPager)
        } else {
            pagerViews.add(viewPager)
        }
    }

    /**
     * Adds or removes dots so their number equals this table's page count, then highlights
     * selectPosition.
     */
    private fun updateRadioButtons(radioGroup: RadioGroup, gifts: MutableList<Bob>?, selectPosition: Int) {
        // For an empty or null list, the existing dots are left unchanged.
        if (gifts == null || gifts.isEmpty()) return
        // Same ceiling division as in addPagerForGifts, so the dot count matches the pages.
        val count = gifts.size / ONE_PAGER_MAX_COUNT + if (gifts.size % ONE_PAGER_MAX_COUNT != 0) 1 else 0
        var childCount = radioGroup.childCount
        if (childCount > count) {
            for (index in count until childCount) {
                // Always removes at index count because each removal shifts the later children
                // down. For example, with 5 children and count 2, index 2 is removed three times.
                radioGroup.removeViewAt(count)
            }
        } else if (childCount < count) {
            while (childCount < count) {
                val radioButton = AppCompatRadioButton(context)
                val layouParams = LinearLayout.LayoutParams(DensityUtil.dp2px(10F),
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                layouParams.leftMargin = 10
                radioButton.layoutParams = layouParams
                radioButton.setButtonDrawable(R.drawable.selector_gift_radiobutton)
                // New buttons are appended at the end, so existing ones keep their positions.
                radioGroup.addView(radioButton, childCount)
                childCount++
            }
        }
        // 设置宽度
        val childCount1 = radioGroup.childCount
        // Selected dot 10dp wide, others 5dp, matching selectTab.
        for (index in 0 until childCount1) {
            val button = radioGroup.getChildAt(index) as AppCompatRadioButton
            val layoutParams: android.widget.LinearLayout.LayoutParams =
                button.layoutParams as android.widget.LinearLayout.LayoutParams
            if (selectPosition == index) {
                layoutParams.width = DensityUtil.dp2px(10f)
            } else {
                layoutParams.width = DensityUtil.dp2px(5f)

            }
            layoutParams.leftMargin = 10
            button.layoutParams = layoutParams
        }

        // The cast and the check assume selectPosition is below the new dot count.
        val radioButton = radioGroup.getChildAt(selectPosition) as AppCompatRadioButton
        radioButton.isChecked = true
    }

    @SuppressLint("InflateParams")
    private fun setupTabs() {
        // Links tabs and the outer pager, so selecting a tab moves the pager and swiping the pager
        // selects the tab.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                Log.e("tabpager", "onTabReselected")
                // Restores the pager, dots and hidden label the same way onTabSelected does, and
                // clears the flag.
                if (tabReselecting) {
                    tabReselecting = false
                    tab?.select()
                    mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F93C79"))
                    mBinding.viewPager.visibility = View.VISIBLE
                    mBinding.radioGroupMain.visibility = View.VISIBLE
                    mBinding.tvLabel.visibility = View.GONE
                }
                // Child 1 of the inflated custom tab view is taken as its TextView; the active tab
                // gets the highlight colour.
                tab?.customView?.let { ((it as ViewGroup).getChildAt(1) as TextView).setTextColor(Color.parseColor("#F93C79")) }
            }

            // Shows the gift pager and dots and hides the label every time a tab becomes active.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F93C79"))
                mBinding.viewPager.visibility = View.VISIBLE
                mBinding.radioGroupMain.visibility = View.VISIBLE
                mBinding.tvLabel.visibility = View.GONE
                tab?.customView?.let { ((it as ViewGroup).getChildAt(1) as TextView).setTextColor(Color.parseColor("#F93C79")) }
            }

            // Reverts the tab text to grey.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { ((it as ViewGroup).getChildAt(1) as TextView).setTextColor(Color.parseColor("#808080")) }
                Log.e("tabpager", "onTabUnselected")
            }
        })

        // Unlike the inner pagers, this adapter receives tableList, presumably for titles.
        val giftPagerAdapter = BobViewPagerAdapter(pagerViews, tableList)
        // Keeps up to five tables on each side of the current one alive, so their inner pagers are
        // not recreated.
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.viewPager.adapter = giftPagerAdapter

        // On a table switch, restores that table's dots from the page its inner pager is already
        // showing.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val gridView = pagerViews[position] as ViewPager
                // The cast assumes pagerViews holds only ViewPagers, which addPagerForGifts
                // guarantees.
                currentPage = gridView.currentItem
                // Rebuilds the dot count for the new table before tabIndex changes. For example, a
                // table of 9 gifts on its second page gives 2 dots with index 1 checked.
                updateRadioButtons(mBinding.radioGroupMain, giftsByTable!![tableList!![position]], currentPage)
                tabIndex = position
            }
        })

        // Tabs exist only after setupWithViewPager and the adapter are set, so this loop has to
        // stay after them.
        for (index in tableList!!.indices) {
            val tab = mBinding.tabLayout.getTabAt(index)
            if (tab != null) {
                val view = LayoutInflater.from(context).inflate(R.layout.view_tab2, null)
                // Falls back to null when the table or its icon is missing; the icon view is then
                // hidden.
                val icon =
                    if (tableList == null || tableList!![index] == null || tableList!![index]!!.tabIcon == null) null else tableList!![index]!!.tabIcon
                if (TextUtils.isEmpty(icon)) {
                    view.findViewById<BtImage>(R.id.iv_gift_icon)!!.visibility = View.GONE
                } else {
                    view.findViewById<BtImage>(R.id.iv_gift_icon)!!.visibility = View.VISIBLE
                    view.findViewById<BtImage>(R.id.iv_gift_icon)!!.setImage(icon)
                }
                // Fixes the tab's inner view to 50dp wide.
                val layoutParams = view.findViewById<View>(R.id.view)!!.layoutParams
                layoutParams.width = DensityUtil.dp2px(50f)
                tab.customView = view

            }
        }
        // If a second tab exists, it is highlighted and selected, which through the link moves the
        // pager. The next line then sets the pager back to page 0.
        mBinding.tabLayout.getTabAt(1)?.let {
            ((it.customView as ViewGroup).getChildAt(1) as TextView).setTextColor(Color.parseColor("#F93C79"))
            it.select()
        }
        mBinding.viewPager.currentItem = 0
    }

    /**
     * Every grid page gets the full gift list plus its page index and reports clicks back here
     * through the event handler.
     */
    private fun createGridPage(index: Int, gifts: MutableList<Bob>): RecyclerView? {
        val gridView = RecyclerView(context)

        // Four columns; with eight gifts per page this gives two rows.
        gridView.layoutManager = GridLayoutManager(context, 4)
        gridView.isVerticalScrollBarEnabled = false
        val adapter = BobGridViewAdapter(context, gifts, index)
        adapter.setHasStableIds(false)
        gridView.adapter = adapter

        // Routes grid clicks to onItemClick, with position relative to the page.
        adapter.setEventHandler(this)
        return gridView
    }

    override fun onItemClick(newItemView: View, position: Int) {
        selectGift(newItemView, position, false)
    }

    /**
     * Selects the gift under a clicked cell, restyles the old and new cells, cycles the quantity
     * and hands the gift to GiftSelector; check forces the first quantity.
     */
    @SuppressLint("SetTextI18n")
    fun selectGift(newItemView: View, id: Int, check: Boolean) {
        // Gift list of the table shown in the outer pager.
        val gifts = giftsByTable!![tableList!![tabIndex]]
        // Converts a page-relative position to a list index. For example, page 2 and cell 3 give
        // 2*8+3 = 19; positions past the end of a partial page are ignored.
        val index = currentPage * ONE_PAGER_MAX_COUNT + id
        if (index >= gifts!!.size) {
            return
        }

        val gift = gifts[index]

        // Resets the previous cell only when another cell is chosen; clicking the same cell keeps
        // its state so the count keeps cycling.
        if (selectedView != null && selectedView !== newItemView) {
            selectedView!!.findViewById<View>(R.id.tv_giftNum)!!.visibility = View.INVISIBLE
            selectedView!!.findViewById<View>(R.id.view_select)!!.isSelected = false
            countIndex = 0
            val giftImg = selectedView!!.findViewById<BtImage>(R.id.grid_item_img)
            val layoutParams = giftImg?.layoutParams
            layoutParams?.width = DensityUtil.dp2px(55f)
            layoutParams?.height = DensityUtil.dp2px(55f)
            giftImg?.layoutParams = layoutParams
            // Runs before currentGift is reassigned, so the old cell gets back the previous gift's
            // static icon.
            giftImg?.setImage(currentGift?.hotIcon)
            selectedView!!.findViewById<View>(R.id.tv_gift_name)!!.visibility = View.GONE
        }

        val textView = newItemView.findViewById<TextView>(R.id.tv_giftNum)!!
        newItemView.findViewById<View>(R.id.view_select)!!.isSelected = true
        // Enlarges the cell and switches to the animated icon only on a new gift; repeat clicks
        // skip this.
        if (currentGift !== gift) {
            currentGift = gift
            val giftImg = newItemView.findViewById<BtImage>(R.id.grid_item_img)!!
            // An empty webp icon leaves the current image in place.
            if (CommonUtils.isNotEmpty(currentGift?.webpIcon)) {
                giftImg.setImage(currentGift?.webpIcon)
            }
            val layoutParams = giftImg.layoutParams
            layoutParams.width = DensityUtil.dp2px(70f)
            layoutParams.height = DensityUtil.dp2px(70f)
            giftImg.layoutParams = layoutParams
        }
        // Gifts of type 5 hide their name but keep its space; all others show it.
        newItemView.findViewById<View>(R.id.tv_gift_name)!!.visibility =
            if (currentGift != null && currentGift!!.giftType == 5) View.INVISIBLE else View.VISIBLE
        // The quantity list comes from config as comma-separated numbers.
        val giftNums = AppConfigManager.getInstance().getConfigData(HttpConfigId.GIFT_NUM)
        val giftArry = giftNums.split(",").toTypedArray()
        // Cycles 1..n. For example, with the list 1,10,99 successive clicks give 1, 10, 99, then 1
        // again.
        countIndex += 1
        if (countIndex > giftArry.size) {
            countIndex = 1
        }
        // check overrides the cycle and always picks the first quantity.
        if (check) {
            countIndex = 1
        }
        var num = 1
        // Only gift types below 2 use the configured quantities; every other type is sent with a
        // count of 1.
        if (gift.giftType < 2) {
            num = giftArry[countIndex - 1].toInt()
        }
        textView.visibility = View.VISIBLE
        textView.text = "x$num"

        // Writes the count onto the shared gift object before handing it to GiftSelector.
        gift.count = num
        GiftSelector.getInstance().selectGift(gift)
        mBinding.tvLabel.visibility = View.GONE
        // The text is set even though the label has just been hidden; onTabReselected and
        // onTabSelected also keep it hidden.
        mBinding.tvLabel.text = gift.content
        // Remembered so the next selection can reset this cell.
        selectedView = newItemView
    }
}
