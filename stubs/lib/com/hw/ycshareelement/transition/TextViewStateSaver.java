// Replacement for YcShareElement (com.hw.ycshareelement), written for this project.
package com.hw.ycshareelement.transition;

public class TextViewStateSaver {
}
