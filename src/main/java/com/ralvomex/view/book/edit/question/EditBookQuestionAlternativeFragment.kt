/*
 * A fragment that subclasses MxFragment without adding members, so its behavior comes entirely
 * from that base class.
 */
package com.ralvomex.view.book.edit.question

import com.ralvomex.view.util.MxFragment

class EditBookQuestionAlternativeFragment : MxFragment()
{

}
