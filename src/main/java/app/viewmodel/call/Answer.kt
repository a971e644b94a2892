/*
 * Sends the chosen option for a question through userEnter; exceptions reach the caller.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

suspend fun answer(questionId: Int, choice: Int) = PP_NetManager.getApi().userEnter(body = PP_RequestBodyFactory.buildAnswerBody(questionId, choice))
