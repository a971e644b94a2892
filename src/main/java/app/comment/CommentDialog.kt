package app.comment

/** The comment menu dialog, under the name the chat input's click listener imports. */
typealias CommentDialog = dialog.CommentDialog
