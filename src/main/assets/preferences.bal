# Layout "Preferences", the settings screen; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Preferences
checkbox|chktunesound|5|50|315|40|16||Play Tune Sound
checkbox|chkwifionly|5|100|315|40|16||WiFi Only
checkbox|chkaskfordl|5|150|315|40|16||Ask For Download
checkbox|chkcontinuous|5|200|315|40|16||Continuous Play
checkbox|chkskipplayed|5|250|315|40|16||Skip Already Played
checkbox|chkshowtime|5|300|315|40|16||Show Time
checkbox|chkshowvolsliders|5|350|315|40|16||Show Volume Sliders
button|btnselectdlloc|80|400|160|45|12|#FF404040|Download Location
