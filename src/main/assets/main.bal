# Layout "main", the player screen; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltop|0|0|320|36|14||
panel|pnlmenu|0|0|86|36|0||
panel|pnlcast|278|2|32|32|0||
panel|imgradio|60|41|200|230|0|radio.png|
label|lblline1|0|230|320|30|20||
label|lblline2|0|260|320|30|16||
label|lblline3|0|290|320|30|14||
panel|pnlplay|54|416|64|64|0|menu_play.png|
panel|pnlpause|128|416|64|64|0|menu_pause.png|
panel|pnlstop|202|416|64|64|0|menu_stop.png|
panel|pnlnext|276|416|64|64|0|menu_next.png|
