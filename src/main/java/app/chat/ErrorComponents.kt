package app.chat

/** The voice question's uploader, under the name the graph gives it. */
typealias ErrorComponents = search.AudioUploader
