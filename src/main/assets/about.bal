# Layout "About", the app's name, version and counts; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
panel|imgradio|60|10|200|230|0|radio.png|
label|lblname|0|240|320|30|22||
label|lblversion|0|270|320|25|16||
label|lbllinks|0|305|320|25|16||
label|lbllocal|0|330|320|25|16||
button|btnprivacy|100|365|120|45|16|#FF404040|Privacy
