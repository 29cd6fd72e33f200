# Layout "Help", a bundled page (help or privacy); one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
webview|webhelp|16|0|288|470|0||
