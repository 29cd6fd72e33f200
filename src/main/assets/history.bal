# Layout "history", the listened-to log; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Listened To Log
button|btnclearlog|110|40|100|45|16|#FF404040|Clear
customlistview|lstselect|8|87|304|393|16|#FF1E1E1E|
