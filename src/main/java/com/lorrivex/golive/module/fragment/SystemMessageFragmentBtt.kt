/*
 * Message fragment subclass that adds only a page counter starting at 1.
 */
package com.lorrivex.golive.module.fragment

class SystemMessageFragmentBtt :MessageFragmentBtt(){

    private var page = 1

}
