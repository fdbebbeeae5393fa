// Stand-in for com.smarteist.autoimageslider.SliderAnimations (autoimageslider, not served).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * The library's enum has many more transformations than this one.
     */
    SIMPLETRANSFORMATION
}
