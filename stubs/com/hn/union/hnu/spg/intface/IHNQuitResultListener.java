/* A plain stand-in for the HN union SDK, which can't be had here (see README). */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
