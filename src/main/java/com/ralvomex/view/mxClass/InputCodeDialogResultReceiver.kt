/*
 * Callback that a target fragment implements to receive the joined school's id.
 */
package com.ralvomex.view.mxClass

interface InputCodeDialogResultReceiver {
	fun onJoniSchool(schoolId: Long)
}
