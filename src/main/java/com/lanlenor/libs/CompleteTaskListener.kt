/*
 * Callback contract that hands back a result string with a response code.
 */
package com.lanlenor.libs

interface CompleteTaskListener {
    fun completeTask(result: String, response_code: Int)
}
