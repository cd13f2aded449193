// Stand-in for com.github.gzuliyujiang.wheelview.contract.TextProvider (AndroidPicker): an item
// that supplies the text a wheel shows for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
