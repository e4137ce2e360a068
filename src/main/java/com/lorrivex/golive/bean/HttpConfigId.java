/*
 * Names numbered configuration entries, and each constant returns its fixed number from its own
 * id() override. The numbers do not follow declaration order, so a value must come from id() and
 * never from ordinal(). For example, CONTRIBUTION has ordinal 8 but returns 12, while
 * APP_DEFAULT_KEY returns 8. No two constants return the same id.
 */
package com.lorrivex.golive.bean;

public enum HttpConfigId {
    /**
     * 弹幕价格配置
     */
    BARRAGE_PRICE {
        @Override
        public int id() {
            return 1;
        }
    },

    /**
     * 礼物个数
     */
    GIFT_NUM {
        @Override
        public int id() {
            return 2;
        }
    },
    /**
     * 大礼物飞屏文件路径
     */
    BIG_GIFT_FILE {
        @Override
        public int id() {
            return 3;
        }
    },

    /**
     * 全服飞屏价格
     */
    FULL_BARRAGE_PRICE {
        @Override
        public int id() {
            return 4;
        }
    },
    /**
     * 红包金额配置
     */
    RED_PACKET_PRICE {
        @Override
        public int id() {
            return 5;
        }
    },

    /**
     * 转账的手续费
     */
    TRANSFER_PRICE {
        @Override
        public int id() {
            return 6;
        }
    },
    /**
     * 公开直播预览 0预览，1不预览
     */
    PREVIEW_VIP {
        @Override
        public int id() {
            return 7;
        }
    },

    /**
     * Returns 11; below 31, the ids 9, 10, 17, 19, 20, 21, 23, 25, 26 and 28 are used by no
     * constant.
     */
    IOS_PAY_TYPE {
        @Override
        public int id() {
            return 11;
        }
    },

    /**
     * 贡献总榜
     */
    CONTRIBUTION {
        @Override
        public int id() {
            return 12;
        }
    },

    /**
     * 赚米榜
     */
    EARN {
        @Override
        public int id() {
            return 13;
        }
    },

    /**
     * 财富榜
     */
    FINANCIAL {
        @Override
        public int id() {
            return 14;
        }
    },

    /**
     * 引导用户进入哪个房间
     */
    GUIDE_AUTO_ROOM {
        @Override
        public int id() {
            return 15;
        }
    },

    /**
     * 微信支付
     */
    WE_CHAT_PAY {
        @Override
        public int id() {
            return 16;
        }
    },

    /**
     * 实名认证
     */
    REAL_NAME_AUTH {
        @Override
        public int id() {
            return 18;
        }
    },

    /**
     * 是否只显示榜单
     */
    HOME_GAME_OR_RANK {
        @Override
        public int id() {
            return 24;
        }
    },
    /**
     * 直播录制开关 1开 0关
     */
    VIDEO_RED_SWITCH {
        @Override
        public int id() {
            return 27;
        }
    },
    /**
     * 消息发送前是否需要检测绑定手机号码
     */
    MESSAGE_NEED_BIND_PHONE {
        @Override
        public int id() {
            return 29;
        }
    },
    /**
     * 是否显示主播公会
     */
    SHOW_PUBLIC_ANCHOR {
        @Override
        public int id() {
            return 30;
        }
    },

    /**
     * Declared among the ids in the twenties and thirties but returns 105, which shows again that
     * declaration order says nothing about id order.
     */
    PHOTO_COINS {
        @Override
        public int id() {
            return 105;
        }
    },
    /**
     * 主页显示倍率开关
     */
    HOME_SHOW_ML {
        @Override
        public int id() {
            return 31;
        }
    },
    /**
     * 主页显示倍率商家配置呢
     */
    HOME_ML {
        @Override
        public int id() {
            return 114;
        }
    },
    
    /**
     * Returns 115, next to HOME_ML's 114.
     */
    ROOM_ML {
        @Override
        public int id() {
            return 115;
        }
    },
    /**
     * 基准汇率
     */
    EXCHANGE_RATE {
        @Override
        public int id() {
            return 120;
        }
    },
    /**
     * 抢明星的开关
     */
    ROBBING_STAR {
        @Override
        public int id() {
            return 121;
        }
    },
    /**
     * 土豪聚集地最小升级人数
     */
    RICH_CLUB_MIN_PEOPLE {
        @Override
        public int id() {
            return 123;
        }
    },


    /**
     * 转盘入口开关，开启后直播间转盘入口显示
     */
    ROOM_TURNPLATE_TOGGLE {
        @Override
        public int id() {
            return 124;
        }
    },

    /**
     * 大转盘开关
     */
    ROOM_BIGWHEEL_TOGGLE {
        @Override
        public int id() {
            return 125;
        }
    },
    /**
     * 是否支持H5支付
     */
    WEB_H5_PAY {
        @Override
        public int id() {
            return 129;
        }
    },

    /**
     * Declared near the end yet returns 22, which falls between REAL_NAME_AUTH's 18 and
     * HOME_GAME_OR_RANK's 24.
     */
    APP_CHARGE_TOGGLE {
        @Override
        public int id() {
            return 22;
        }
    },

    APP_HELP_CENTER {
        @Override
        public int id() {
            return 116;
        }
    },

    /**
     * 默认key
     */
    APP_DEFAULT_KEY {
        // Declared last with ordinal 30, yet returns 8.
        @Override
        public int id() {
            return 8;
        }
    };

    /**
     * Because this method is abstract, every constant must give a body that overrides it, or the
     * enum will not compile. A new constant should pick an id that no other constant returns,
     * since nothing here checks for duplicates.
     */
    public abstract int id();
}
