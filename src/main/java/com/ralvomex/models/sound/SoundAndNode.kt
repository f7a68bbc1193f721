/*
 * Pairs a sound with its node; both start as fresh default instances, never null.
 */
package com.ralvomex.models.sound

import com.ralvomex.models.core.Node

class SoundAndNode {
  var sound: Sound = Sound()
  var node: Node = Node()
}
